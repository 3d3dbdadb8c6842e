package com.lanmetra.esv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.databinding.ActivityMigrateBindingImpl;
import com.lanmetra.esv.databinding.ActivitySettingsBindingImpl;
import com.lanmetra.esv.databinding.ActivitySingleBindingImpl;
import com.lanmetra.esv.databinding.AudioPlaybackBindingImpl;
import com.lanmetra.esv.databinding.BibleFragmentBindingImpl;
import com.lanmetra.esv.databinding.FavoriteFragmentBindingImpl;
import com.lanmetra.esv.databinding.HighlightFragmentBindingImpl;
import com.lanmetra.esv.databinding.HistoryFragmentBindingImpl;
import com.lanmetra.esv.databinding.NoteListFragmentBindingImpl;
import com.lanmetra.esv.databinding.PersonalFragmentBindingImpl;
import com.lanmetra.esv.databinding.ToolbarPersonalBindingImpl;
import com.lanmetra.esv.databinding.NoteFragmentBindingImpl;
import com.lanmetra.esv.databinding.SignInFragmentBindingImpl;
import com.lanmetra.esv.databinding.FragmentSearchBindingImpl;
import com.lanmetra.esv.databinding.FragmentReadingPlanListBindingImpl;
import com.lanmetra.esv.databinding.ReadingPlansPopularTopicsBindingImpl;
import com.lanmetra.esv.databinding.FragmentReadingPlanListFullBindingImpl;
import com.lanmetra.esv.databinding.FragmentReadingPlanListBulletBindingImpl;
import com.lanmetra.esv.databinding.FragmentReadingPlanEntryBindingImpl;
import com.lanmetra.esv.databinding.PassageLayoutBindingImpl;
import com.lanmetra.esv.databinding.FragmentReadingPlanInfoBindingImpl;
import com.lanmetra.esv.databinding.EsvFragmentBindingImpl;
import com.lanmetra.esv.databinding.BetaWarningFragmentBindingImpl;
import com.lanmetra.esv.databinding.FragmentLibraryHomeBindingImpl;
import com.lanmetra.esv.databinding.FragmentLibraryItemBindingImpl;
import com.lanmetra.esv.databinding.FragmentLibraryHtmlBindingImpl;
import com.lanmetra.esv.databinding.FragmentTableOfContentsBindingImpl;
import com.lanmetra.esv.databinding.FragmentResourceBindingImpl;
import com.lanmetra.esv.databinding.LibraryListBindingImpl;
import com.lanmetra.esv.databinding.LibraryListItemBindingImpl;
import com.lanmetra.esv.databinding.KtbAnswersLayoutBindingImpl;
import com.lanmetra.esv.databinding.AudioControlsFragmentBindingImpl;
import com.lanmetra.esv.databinding.AudioVoicesFragmentBindingImpl;
import com.lanmetra.esv.databinding.AudioVoiceProfileDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to a binding class and delegates every other layout to the
 * mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSINGLE = 1;

  private static final int LAYOUT_ACTIVITYSETTINGS = 2;

  private static final int LAYOUT_AUDIOPLAYBACK = 3;

  private static final int LAYOUT_BIBLEFRAGMENT = 4;

  private static final int LAYOUT_ACTIVITYMIGRATE = 5;

  private static final int LAYOUT_FAVORITEFRAGMENT = 6;

  private static final int LAYOUT_HIGHLIGHTFRAGMENT = 7;

  private static final int LAYOUT_HISTORYFRAGMENT = 8;

  private static final int LAYOUT_NOTELISTFRAGMENT = 9;

  private static final int LAYOUT_PERSONALFRAGMENT = 10;

  private static final int LAYOUT_TOOLBARPERSONAL = 11;

  private static final int LAYOUT_NOTEFRAGMENT = 12;

  private static final int LAYOUT_SIGNINFRAGMENT = 13;

  private static final int LAYOUT_FRAGMENTSEARCH = 14;

  private static final int LAYOUT_FRAGMENTREADINGPLANLIST = 30;

  private static final int LAYOUT_READINGPLANSPOPULARTOPICS = 31;

  private static final int LAYOUT_FRAGMENTREADINGPLANLISTFULL = 32;

  private static final int LAYOUT_FRAGMENTREADINGPLANLISTBULLET = 33;

  private static final int LAYOUT_FRAGMENTREADINGPLANENTRY = 34;

  private static final int LAYOUT_PASSAGELAYOUT = 35;

  private static final int LAYOUT_FRAGMENTREADINGPLANINFO = 36;
  private static final int LAYOUT_ESVFRAGMENT = 50;

  private static final int LAYOUT_BETAWARNINGFRAGMENT = 51;
  private static final int LAYOUT_FRAGMENTLIBRARYHOME = 20;

  private static final int LAYOUT_FRAGMENTLIBRARYITEM = 21;

  private static final int LAYOUT_FRAGMENTLIBRARYHTML = 22;

  private static final int LAYOUT_FRAGMENTTABLEOFCONTENTS = 23;

  private static final int LAYOUT_FRAGMENTRESOURCE = 24;

  private static final int LAYOUT_LIBRARYLIST = 25;

  private static final int LAYOUT_LIBRARYLISTITEM = 26;

  private static final int LAYOUT_KTBANSWERSLAYOUT = 27;
  private static final int LAYOUT_AUDIOCONTROLSFRAGMENT = 40;

  private static final int LAYOUT_AUDIOVOICESFRAGMENT = 41;

  private static final int LAYOUT_AUDIOVOICEPROFILEDIALOG = 42;

  /**
   * Keys are resource layout ids and values are local ids; SparseIntArray.get returns 0 for an
   * absent key, which is why local ids start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single, LAYOUT_ACTIVITYSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_playback, LAYOUT_AUDIOPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bible_fragment, LAYOUT_BIBLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_migrate, LAYOUT_ACTIVITYMIGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_fragment, LAYOUT_FAVORITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlight_fragment, LAYOUT_HIGHLIGHTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_list_fragment, LAYOUT_NOTELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment, LAYOUT_PERSONALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_personal, LAYOUT_TOOLBARPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_fragment, LAYOUT_NOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_fragment, LAYOUT_SIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_plan_list, LAYOUT_FRAGMENTREADINGPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_plans_popular_topics, LAYOUT_READINGPLANSPOPULARTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_plan_list_full, LAYOUT_FRAGMENTREADINGPLANLISTFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_plan_list_bullet, LAYOUT_FRAGMENTREADINGPLANLISTBULLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_plan_entry, LAYOUT_FRAGMENTREADINGPLANENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passage_layout, LAYOUT_PASSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_plan_info, LAYOUT_FRAGMENTREADINGPLANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.esv_fragment, LAYOUT_ESVFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beta_warning_fragment, LAYOUT_BETAWARNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_home, LAYOUT_FRAGMENTLIBRARYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_item, LAYOUT_FRAGMENTLIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_html, LAYOUT_FRAGMENTLIBRARYHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_table_of_contents, LAYOUT_FRAGMENTTABLEOFCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resource, LAYOUT_FRAGMENTRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_list, LAYOUT_LIBRARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_list_item, LAYOUT_LIBRARYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ktb_answers_layout, LAYOUT_KTBANSWERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_controls_fragment, LAYOUT_AUDIOCONTROLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_voices_fragment, LAYOUT_AUDIOVOICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_voice_profile_dialog, LAYOUT_AUDIOVOICEPROFILEDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, so the method returns null and another mapper
    // can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which layout variant was inflated, so a view without one cannot be bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSINGLE: {
          // Only the variant tagged "layout/activity_single_0" exists; any other tag on this
          // layout is rejected rather than bound to the wrong class.
          if("layout/activity_single_0".equals(tag)) {
            return new ActivitySingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPLAYBACK: {
          if("layout/audio_playback_0".equals(tag)) {
            return new AudioPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_BIBLEFRAGMENT: {
          if("layout/bible_fragment_0".equals(tag)) {
            return new BibleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bible_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIGRATE: {
          if("layout/activity_migrate_0".equals(tag)) {
            return new ActivityMigrateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_migrate is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEFRAGMENT: {
          if("layout/favorite_fragment_0".equals(tag)) {
            return new FavoriteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HIGHLIGHTFRAGMENT: {
          if("layout/highlight_fragment_0".equals(tag)) {
            return new HighlightFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for highlight_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFRAGMENT: {
          if("layout/history_fragment_0".equals(tag)) {
            return new HistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTELISTFRAGMENT: {
          if("layout/note_list_fragment_0".equals(tag)) {
            return new NoteListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENT: {
          if("layout/personal_fragment_0".equals(tag)) {
            return new PersonalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARPERSONAL: {
          if("layout/toolbar_personal_0".equals(tag)) {
            return new ToolbarPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEFRAGMENT: {
          if("layout/note_fragment_0".equals(tag)) {
            return new NoteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINFRAGMENT: {
          if("layout/sign_in_fragment_0".equals(tag)) {
            return new SignInFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGPLANLIST: {
          if("layout/fragment_reading_plan_list_0".equals(tag)) {
            return new FragmentReadingPlanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_plan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGPLANSPOPULARTOPICS: {
          if("layout/reading_plans_popular_topics_0".equals(tag)) {
            return new ReadingPlansPopularTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_plans_popular_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGPLANLISTFULL: {
          if("layout/fragment_reading_plan_list_full_0".equals(tag)) {
            return new FragmentReadingPlanListFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_plan_list_full is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGPLANLISTBULLET: {
          if("layout/fragment_reading_plan_list_bullet_0".equals(tag)) {
            return new FragmentReadingPlanListBulletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_plan_list_bullet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGPLANENTRY: {
          if("layout/fragment_reading_plan_entry_0".equals(tag)) {
            return new FragmentReadingPlanEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_plan_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSAGELAYOUT: {
          if("layout/passage_layout_0".equals(tag)) {
            return new PassageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGPLANINFO: {
          if("layout/fragment_reading_plan_info_0".equals(tag)) {
            return new FragmentReadingPlanInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_plan_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ESVFRAGMENT: {
          if("layout/esv_fragment_0".equals(tag)) {
            return new EsvFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for esv_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BETAWARNINGFRAGMENT: {
          if("layout/beta_warning_fragment_0".equals(tag)) {
            return new BetaWarningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beta_warning_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYHOME: {
          if("layout/fragment_library_home_0".equals(tag)) {
            return new FragmentLibraryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYITEM: {
          if("layout/fragment_library_item_0".equals(tag)) {
            return new FragmentLibraryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYHTML: {
          if("layout/fragment_library_html_0".equals(tag)) {
            return new FragmentLibraryHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_html is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLEOFCONTENTS: {
          if("layout/fragment_table_of_contents_0".equals(tag)) {
            return new FragmentTableOfContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table_of_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESOURCE: {
          if("layout/fragment_resource_0".equals(tag)) {
            return new FragmentResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYLIST: {
          if("layout/library_list_0".equals(tag)) {
            return new LibraryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYLISTITEM: {
          if("layout/library_list_item_0".equals(tag)) {
            return new LibraryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_KTBANSWERSLAYOUT: {
          if("layout/ktb_answers_layout_0".equals(tag)) {
            return new KtbAnswersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktb_answers_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOCONTROLSFRAGMENT: {
          if("layout/audio_controls_fragment_0".equals(tag)) {
            return new AudioControlsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_controls_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOVOICESFRAGMENT: {
          if("layout/audio_voices_fragment_0".equals(tag)) {
            return new AudioVoicesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_voices_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOVOICEPROFILEDIALOG: {
          if("layout/audio_voice_profile_dialog_0".equals(tag)) {
            return new AudioVoiceProfileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_voice_profile_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view to read a tag from, so it returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module uses merge roots, so a matched id still falls through and returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order of this list is the order in which the dependency mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the "_all" entry.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // This must stay in step with the tag checked in getDataBinder, or the tag lookup and binder
      // creation disagree.
      sKeys.put("layout/activity_single_0", R.layout.activity_single);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/audio_playback_0", R.layout.audio_playback);
      sKeys.put("layout/bible_fragment_0", R.layout.bible_fragment);
      sKeys.put("layout/activity_migrate_0", R.layout.activity_migrate);
      sKeys.put("layout/favorite_fragment_0", R.layout.favorite_fragment);
      sKeys.put("layout/highlight_fragment_0", R.layout.highlight_fragment);
      sKeys.put("layout/history_fragment_0", R.layout.history_fragment);
      sKeys.put("layout/note_list_fragment_0", R.layout.note_list_fragment);
      sKeys.put("layout/personal_fragment_0", R.layout.personal_fragment);
      sKeys.put("layout/toolbar_personal_0", R.layout.toolbar_personal);
      sKeys.put("layout/note_fragment_0", R.layout.note_fragment);
      sKeys.put("layout/sign_in_fragment_0", R.layout.sign_in_fragment);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_reading_plan_list_0", R.layout.fragment_reading_plan_list);
      sKeys.put("layout/reading_plans_popular_topics_0", R.layout.reading_plans_popular_topics);
      sKeys.put("layout/fragment_reading_plan_list_full_0", R.layout.fragment_reading_plan_list_full);
      sKeys.put("layout/fragment_reading_plan_list_bullet_0", R.layout.fragment_reading_plan_list_bullet);
      sKeys.put("layout/fragment_reading_plan_entry_0", R.layout.fragment_reading_plan_entry);
      sKeys.put("layout/passage_layout_0", R.layout.passage_layout);
      sKeys.put("layout/fragment_reading_plan_info_0", R.layout.fragment_reading_plan_info);
      sKeys.put("layout/esv_fragment_0", R.layout.esv_fragment);
      sKeys.put("layout/beta_warning_fragment_0", R.layout.beta_warning_fragment);
      sKeys.put("layout/fragment_library_home_0", R.layout.fragment_library_home);
      sKeys.put("layout/fragment_library_item_0", R.layout.fragment_library_item);
      sKeys.put("layout/fragment_library_html_0", R.layout.fragment_library_html);
      sKeys.put("layout/fragment_table_of_contents_0", R.layout.fragment_table_of_contents);
      sKeys.put("layout/fragment_resource_0", R.layout.fragment_resource);
      sKeys.put("layout/library_list_0", R.layout.library_list);
      sKeys.put("layout/library_list_item_0", R.layout.library_list_item);
      sKeys.put("layout/ktb_answers_layout_0", R.layout.ktb_answers_layout);
      sKeys.put("layout/audio_controls_fragment_0", R.layout.audio_controls_fragment);
      sKeys.put("layout/audio_voices_fragment_0", R.layout.audio_voices_fragment);
      sKeys.put("layout/audio_voice_profile_dialog_0", R.layout.audio_voice_profile_dialog);
    }
  }
}
