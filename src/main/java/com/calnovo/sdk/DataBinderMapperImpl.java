/*
 * Maps this module's layout resources and view tags to generated data binding classes for the data
 * binding framework. Only zsdk_article_preview_unlock_view is known. Its resource ID is turned
 * into a small local ID through a lookup table, and the root view's tag must equal the expected
 * layout tag before the binding is created. Tag strings map back to resource IDs, and variable IDs
 * map back to their names.
 */
package com.calnovo.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnovo.sdk.databinding.ZsdkArticlePreviewUnlockViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW = 1;

  /**
   * SparseIntArray.get returns 0 for an unknown key, so local IDs start at 1 and any result above
   * 0 means the layout belongs to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zsdk_article_preview_unlock_view, LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the base adapters mapper as this mapper's one dependency, so the framework can consult
    // it as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return VariableKeys.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Layouts handled here are identified by their root view's tag, so an untagged view cannot
        // be matched.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW: {
          if ("layout/zsdk_article_preview_unlock_view_0".equals(tag)) {
            return new ZsdkArticlePreviewUnlockViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zsdk_article_preview_unlock_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, every layout yields null here, because no case builds a binding from
    // several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value returned for a null tag.
    Integer tmpVal = LayoutKeys.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutKeys {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/zsdk_article_preview_unlock_view_0", R.layout.zsdk_article_preview_unlock_view);
    }
  }

  private static class VariableKeys {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Variable ID 0 maps to "_all" and ID 1 maps to "model". convertBrIdToString returns null
      // for any other ID.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }
}
