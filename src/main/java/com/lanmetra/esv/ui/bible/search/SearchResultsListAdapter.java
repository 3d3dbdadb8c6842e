/*
 * Binds a list of encoded search hits to rows of a sticky-header list, grouping them under book
 * names and colouring text for the chosen reading theme. getView splits each hit on # and ^ into a
 * verse id, verse text and passage id. getHeaderView and getHeaderId both use the book part of the
 * verse id, so consecutive hits from one book share a header. Placeholder rows show a see-more
 * layout; clicking one removes that hit and reports it to the more-results listener, while
 * clicking a verse reports its passage id to the verse listener.
 */
package com.lanmetra.esv.ui.bible.search;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanmetra.esv.R;

import java.util.ArrayList;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SearchResultsListAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

    /**
     * Start position of each section in ascending order; clear() resets it to empty, and the
     * section indexer methods read it.
     */
    private int[] mSectionIndices;
    private Character[] mSectionLetters;
    private final Context mContext;
    private LayoutInflater mInflater;

    private String mColor;
    /**
     * Resolved once in the constructor: "sepia" and "night" pick their own colours, and any other
     * theme name picks the white-theme colour.
     */
    private int mColorTextInt;
    /**
     * One hit per row, shaped as a verse id with an optional % and version id, then #, the verse
     * text, ^ and the passage id. The list is held by reference, so removals here also change the
     * caller's list.
     */
    private ArrayList<String> mHits;
    private boolean mWasNotExpanded = true;
    private int mClickedPosition = -1;
    private OnVerseClickListener mVerseClickListener = null;
    private OnMoreResultsClickListener mMoreResultsClickListener = null;

    public SearchResultsListAdapter(Context context, ArrayList<String> hits, String mColor, OnVerseClickListener verseClickListener, OnMoreResultsClickListener moreResultsClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mHits = hits;
        this.mColor = mColor;
        this.mVerseClickListener = verseClickListener;
        this.mMoreResultsClickListener = moreResultsClickListener;
        if (mColor.contentEquals("sepia")) {
            mColorTextInt = ContextCompat.getColor(context, R.color.setting_sepia_text);
        } else if (this.mColor.contentEquals("night")) {
            mColorTextInt = ContextCompat.getColor(context, R.color.setting_night_text);
        } else {
            mColorTextInt = ContextCompat.getColor(context, R.color.setting_white_text);
        }
    }


    @Override
    public int getCount() {
        return mHits.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mHits.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View holder;

        // check if the view already exists
        // if so, no need to inflate and findViewById again!
        if (convertView == null) {

            // Colours are applied only when a row is first inflated, because mColorTextInt never
            // changes after construction and recycled rows keep them.
            holder = mInflater.inflate(R.layout.results_list_item_layout, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.verseLayout = (RelativeLayout) holder.findViewById(R.id.verse_layout);
            viewHolder.seeMoreLayout = (LinearLayout) holder.findViewById(R.id.see_more_layout);
            viewHolder.verseNum = (TextView) holder.findViewById(R.id.verse_num);
            viewHolder.verseText = (TextView) holder.findViewById(R.id.verse_text);
            viewHolder.seeMoreText = (TextView) holder.findViewById(R.id.see_more_text);
            // for faster means of retrieving the views again. ^

            viewHolder.verseNum.setTextColor(mColorTextInt);
            viewHolder.verseText.setTextColor(mColorTextInt);
            viewHolder.seeMoreText.setTextColor(mColorTextInt);

            // holder pattern, catch holder object!
            holder.setTag(viewHolder);

        } else {

            holder = convertView;
        }

        ViewHolder mViewHolder = (ViewHolder) holder.getTag();
        final String verseRef, verseId, versionId;
        String passageId, verseText;

        // Example: "Genesis 1:3#Let there be light^gen1" gives verseId "Genesis 1:3", verseText
        // "Let there be light" and passageId "gen1". A hit that lacks # or ^ makes the array
        // lookups below throw.
        String[] verseDetails = mHits.get(position).split("#"); // get all the details
        // When the id part carries a %, only the text before it becomes the verse id.
        if (verseDetails[0].contains("%")) {
            String[] parts = verseDetails[0].split("%");
            verseId= parts[0];
            versionId = parts[1];
        }else {
            verseId= verseDetails[0];
        }
        String[] verseParts = verseDetails[1].split("\\^");       // verseParts[0] is verse text, [1] is passageId
         verseText = verseParts[0];
        passageId = verseParts[1];
        Log.e("rfr","Rrg");


        // Takes the text after the last space, so "Genesis 1:3" shows "1:3". An id with no space
        // is shown whole, and an id ending in a space yields an empty string, so the full id is
        // shown instead.
        String verseNum = verseId.substring(verseId.lastIndexOf(" ") + 1);
        if (!verseNum.isEmpty())
            mViewHolder.verseNum.setText(verseNum);
        else
            mViewHolder.verseNum.setText(verseId);


        mViewHolder.verseText.setText(verseText);

        if(passageId != null){
            verseRef = passageId;
            mViewHolder.verseLayout.setTag(verseRef);
        }


        // add tag to the view to get the verse details later
        mViewHolder.seeMoreLayout.setTag(verseId+"#"+position+"^"+passageId);

        // the placeholder text "third" marks a see-more row
        if (verseText.equalsIgnoreCase("third")) {
            // Both visibilities are set in each branch because a recycled row may still be in the
            // other state from its previous bind.
            mViewHolder.verseLayout.setVisibility(View.GONE);
            mViewHolder.seeMoreLayout.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.seeMoreLayout.setVisibility(View.GONE);
            mViewHolder.verseLayout.setVisibility(View.VISIBLE);
        }

        // Listeners are reattached on every bind, and they read the view tags only at click time,
        // so they act on the hit last bound to the row.
        setOnClickListeners(mViewHolder);

        return holder;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.search_results_header, parent, false);
            holder = new HeaderViewHolder();
            holder.headerText = (TextView) convertView.findViewById(R.id.text_header);
            holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.header_layout);
            holder.headerText.setTextColor(mColorTextInt);
            // set the holder to the view
            convertView.setTag(holder);
        } else {

            holder = (HeaderViewHolder) convertView.getTag();
        }


        // The same theme names choose the header background; a null theme falls back to the
        // default selector.
        if (mColor != null) {
            if (mColor.contentEquals("sepia"))
                holder.headerLayout
                        .setBackgroundResource(R.drawable.header_selector_sepia);
            else if (mColor.contentEquals("night"))
                holder.headerLayout.setBackgroundResource(R.drawable.header_selector_night);
            else
                holder.headerLayout.setBackgroundResource(R.drawable.header_selector);
        } else
            holder.headerLayout.setBackgroundResource(R.drawable.header_selector);

        // The book name is the verse id up to its last space, so "Song of Songs 2:1" gives "Song
        // of Songs"; an id without a space makes substring throw.
        String verseId = mHits.get(position).split("#")[0];
        String bookName = verseId.substring(0, verseId.lastIndexOf(" "));

        holder.headerText.setText(bookName);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        String verseId = mHits.get(position).split("#")[0];
        String bookName = verseId.substring(0, verseId.lastIndexOf(" "));

        // Hashing the lower-cased book name gives every hit of one book the same id, so the list
        // draws one sticky header per run of that book.
        return bookName.toLowerCase(Locale.ROOT).hashCode();

    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped to the ends: with starts {0, 5, 9}, section 7 maps to
        // 9 and section -2 maps to 0; an empty index gives 0.
        if (mSectionIndices.length == 0) {
            return 0;
        }

        if (section >= mSectionIndices.length) {
            section = mSectionIndices.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return mSectionIndices[section];
    }

    @Override
    public int getSectionForPosition(int position) {

        if (!isLollipopOrGreater()) {
            mSectionIndices = new int[mHits.size()];
        }

        // Returns the last section whose start is at or before position: with starts {0, 5, 9},
        // position 6 first falls below 9 at i = 2, giving section 1, and position 9 or more gives
        // 2.
        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        return mSectionIndices.length - 1;
    }

    public Object[] getSections() {
        return mSectionLetters;
    }

    public void clear() {
        // Only the section tables are emptied; the hit list stays as it is.
        mSectionIndices = new int[0];
        mSectionLetters = new Character[0];
        notifyDataSetChanged();
    }

    public static boolean isLollipopOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void restore() {
        notifyDataSetChanged();
    }

    private void setOnClickListeners(final SearchResultsListAdapter.ViewHolder holder) {


        holder.seeMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove fake verse item from adapter temp
                int position = Integer.parseInt(v.getTag().toString().split("#")[1].split("\\^")[0]);
                // The placeholder is dropped from mHits before the listener runs, and no redraw is
                // requested here.
                mHits.remove(position);
                if (mMoreResultsClickListener != null) {
                    mMoreResultsClickListener.onMoreResultsClick(v.getTag().toString(), position);
                }
            }
        });

        holder.verseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVerseClickListener != null) {
                    // The verse row's tag holds the passage id set in getView.
                    mVerseClickListener.onVerseClick(v.getTag().toString());
                }
            }
        });

    }

    public interface OnVerseClickListener {
        void onVerseClick(String verseTag);
    }

    public interface OnMoreResultsClickListener {
        void onMoreResultsClick(String refId, int position);
    }

    class ViewHolder {
        RelativeLayout verseLayout;
        LinearLayout seeMoreLayout;
        TextView verseNum, verseText, seeMoreText;

    }

    class HeaderViewHolder {
        TextView headerText;
        RelativeLayout headerLayout;
    }

    public void updateData(ArrayList<String> pHits, boolean wasNotExpanded, int clickedPosition){
        // Swaps in the new hit list by reference and redraws every row from it.
        mWasNotExpanded = wasNotExpanded;
        this.mClickedPosition = clickedPosition;
        mHits = pHits;
        notifyDataSetChanged();
    }

}
