/*
 * Maps this module's four data-binding layouts to their binding classes. getDataBinder turns an
 * Android layout resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding. getLayoutId runs the other way, from tag string to resource id.
 * collectDependencies returns the mappers of five other modules. The lookup tables are filled in
 * static initializers and only read afterwards.
 */
package com.lanmetra.esv.library.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.library.ui.databinding.FragmentLibraryHtmlBindingImpl;
import com.lanmetra.esv.library.ui.databinding.FragmentResourceBindingImpl;
import com.lanmetra.esv.library.ui.databinding.FragmentTableOfContentsBindingImpl;
import com.lanmetra.esv.library.ui.databinding.KtbAnswersLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must keep
   * meaning "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTLIBRARYHTML = 1;

  private static final int LAYOUT_FRAGMENTRESOURCE = 2;

  private static final int LAYOUT_FRAGMENTTABLEOFCONTENTS = 3;

  private static final int LAYOUT_KTBANSWERSLAYOUT = 4;

  /**
   * Capacity 4 matches the four layouts put below; keys are R.layout ids and values are the
   * LAYOUT_* constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmetra.esv.library.ui.R.layout.fragment_library_html, LAYOUT_FRAGMENTLIBRARYHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmetra.esv.library.ui.R.layout.fragment_resource, LAYOUT_FRAGMENTRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmetra.esv.library.ui.R.layout.fragment_table_of_contents, LAYOUT_FRAGMENTTABLEOFCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmetra.esv.library.ui.R.layout.ktb_answers_layout, LAYOUT_KTBANSWERSLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0 here, skips the whole block and ends in the
    // final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag is a hard error, not a non-match, so the caller gets an exception
      // instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLIBRARYHTML: {
          if ("layout/fragment_library_html_0".equals(tag)) {
            return new FragmentLibraryHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_html is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESOURCE: {
          // Example: inflating fragment_resource gives local id 2, and the root view must carry
          // the tag "layout/fragment_resource_0", or an IllegalArgumentException that names the
          // received tag is thrown.
          if ("layout/fragment_resource_0".equals(tag)) {
            return new FragmentResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLEOFCONTENTS: {
          if ("layout/fragment_table_of_contents_0".equals(tag)) {
            return new FragmentTableOfContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table_of_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_KTBANSWERSLAYOUT: {
          if ("layout/ktb_answers_layout_0".equals(tag)) {
            return new KtbAnswersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktb_answers_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each stored value
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays return null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked; this overload builds no binding, so
    // it returns null for every input that does not throw.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_table_of_contents_0" returns R.layout.fragment_table_of_contents,
    // and any string not put below returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so any other localId returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each call creates new instances of all of
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanmetra.esv.bible.screen.DataBinderMapperImpl());
    result.add(new com.lanmetra.esv.bible.ui.DataBinderMapperImpl());
    result.add(new com.lanmetra.esv.ui.DataBinderMapperImpl());
    result.add(new com.lanmetra.esv.ui.activity.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, the table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; its own class means it is
   * initialized on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_library_html_0", com.lanmetra.esv.library.ui.R.layout.fragment_library_html);
      sKeys.put("layout/fragment_resource_0", com.lanmetra.esv.library.ui.R.layout.fragment_resource);
      sKeys.put("layout/fragment_table_of_contents_0", com.lanmetra.esv.library.ui.R.layout.fragment_table_of_contents);
      sKeys.put("layout/ktb_answers_layout_0", com.lanmetra.esv.library.ui.R.layout.ktb_answers_layout);
    }
  }
}
