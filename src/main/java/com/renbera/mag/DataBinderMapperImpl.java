package com.renbera.mag;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renbera.mag.databinding.ActivityAboutUsBindingImpl;
import com.renbera.mag.databinding.ActivityContactBindingImpl;
import com.renbera.mag.databinding.ActivityInstallBindingImpl;
import com.renbera.mag.databinding.ActivityMainBindingImpl;
import com.renbera.mag.databinding.ActivityModuleDetailBindingImpl;
import com.renbera.mag.databinding.ActivitySetBindingImpl;
import com.renbera.mag.databinding.ActivitySuperUserDetailBindingImpl;
import com.renbera.mag.databinding.DialogAppInstallBindingImpl;
import com.renbera.mag.databinding.FragmentClassBindingImpl;
import com.renbera.mag.databinding.FragmentHomepageBindingImpl;
import com.renbera.mag.databinding.FragmentMineBindingImpl;
import com.renbera.mag.databinding.ItemModuleBindingImpl;
import com.renbera.mag.databinding.ItemModuleCardBindingImpl;
import com.renbera.mag.databinding.ItemModuleRemovedBindingImpl;
import com.renbera.mag.databinding.LayoutEngineToolbarBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's data binding mapper: layout id + root tag -> binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 15 with no gaps. They start at 1 because SparseIntArray.get returns 0 for a
   * missing key, and 0 means "not handled here" in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  private static final int LAYOUT_ACTIVITYCONTACT = 2;
  private static final int LAYOUT_ACTIVITYINSTALL = 3;
  private static final int LAYOUT_ACTIVITYMAIN = 4;
  private static final int LAYOUT_ACTIVITYMODULEDETAIL = 5;
  private static final int LAYOUT_ACTIVITYSET = 6;
  private static final int LAYOUT_ACTIVITYSUPERUSERDETAIL = 7;
  private static final int LAYOUT_DIALOGAPPINSTALL = 8;
  private static final int LAYOUT_FRAGMENTCLASS = 9;
  private static final int LAYOUT_FRAGMENTHOMEPAGE = 10;
  private static final int LAYOUT_FRAGMENTMINE = 11;
  private static final int LAYOUT_ITEMMODULE = 12;
  private static final int LAYOUT_ITEMMODULECARD = 13;
  private static final int LAYOUT_ITEMMODULEREMOVED = 14;
  private static final int LAYOUT_LAYOUTENGINETOOLBAR = 15;

  /**
   * A capacity of 15 holds every entry, so the static block never grows the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each R.layout id here needs a matching case in getDataBinder and a tag in
    // InnerLayoutIdLookup. A layout added here without a case falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install, LAYOUT_ACTIVITYINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_module_detail, LAYOUT_ACTIVITYMODULEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_user_detail, LAYOUT_ACTIVITYSUPERUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_install, LAYOUT_DIALOGAPPINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class, LAYOUT_FRAGMENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_module, LAYOUT_ITEMMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_module_card, LAYOUT_ITEMMODULECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_module_removed, LAYOUT_ITEMMODULEREMOVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_engine_toolbar, LAYOUT_LAYOUTENGINETOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids not in the table map to 0, skip the block and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag throws instead of returning null, so its root must carry the
      // binding tag.
      if (tag == null) throw new RuntimeException("view must have a tag");
      // Each case accepts only the exact tag listed, which ends in "_0". Any other tag on a known
      // layout throws IllegalArgumentException.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYABOUTUS:
          if ("layout/activity_about_us_0".equals(tag)) return new ActivityAboutUsBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCONTACT:
          if ("layout/activity_contact_0".equals(tag)) return new ActivityContactBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYINSTALL:
          if ("layout/activity_install_0".equals(tag)) return new ActivityInstallBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for activity_install is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYMAIN:
          if ("layout/activity_main_0".equals(tag)) return new ActivityMainBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYMODULEDETAIL:
          if ("layout/activity_module_detail_0".equals(tag)) return new ActivityModuleDetailBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for activity_module_detail is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSET:
          if ("layout/activity_set_0".equals(tag)) return new ActivitySetBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSUPERUSERDETAIL:
          if ("layout/activity_super_user_detail_0".equals(tag)) return new ActivitySuperUserDetailBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for activity_super_user_detail is invalid. Received: " + tag);
        case LAYOUT_DIALOGAPPINSTALL:
          if ("layout/dialog_app_install_0".equals(tag)) return new DialogAppInstallBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for dialog_app_install is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTCLASS:
          if ("layout/fragment_class_0".equals(tag)) return new FragmentClassBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for fragment_class is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHOMEPAGE:
          if ("layout/fragment_homepage_0".equals(tag)) return new FragmentHomepageBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTMINE:
          if ("layout/fragment_mine_0".equals(tag)) return new FragmentMineBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        case LAYOUT_ITEMMODULE:
          if ("layout/item_module_0".equals(tag)) return new ItemModuleBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for item_module is invalid. Received: " + tag);
        case LAYOUT_ITEMMODULECARD:
          if ("layout/item_module_card_0".equals(tag)) return new ItemModuleCardBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for item_module_card is invalid. Received: " + tag);
        case LAYOUT_ITEMMODULEREMOVED:
          if ("layout/item_module_removed_0".equals(tag)) return new ItemModuleRemovedBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for item_module_removed is invalid. Received: " + tag);
        case LAYOUT_LAYOUTENGINETOOLBAR:
          if ("layout/layout_engine_toolbar_0".equals(tag)) return new LayoutEngineToolbarBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for layout_engine_toolbar is invalid. Received: " + tag);
      }
    }
    // A null result tells the caller this mapper does not handle the layout id.
    return null;
  }

  /**
   * Returns null for every layout id, whatever views are passed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no <merge> layouts
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which is never a valid resource id.
    if (tag == null) return 0;
    Integer v = InnerLayoutIdLookup.sKeys.get(tag);
    return v == null ? 0 : v;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 2 are present. Any other id, 1 included, returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    // This is the only dependency, so bindings from the base adapters library are reached through
    // this mapper too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(2);
    static {
      // These keys must equal the BR ids the bindings use. Id 1 has no name here.
      sKeys.put(0, "_all");
      sKeys.put(2, "module");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same root tags the switch above compares against. A tag spelled differently
     * here makes getLayoutId return 0 for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(15);
    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_install_0", R.layout.activity_install);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_module_detail_0", R.layout.activity_module_detail);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_super_user_detail_0", R.layout.activity_super_user_detail);
      sKeys.put("layout/dialog_app_install_0", R.layout.dialog_app_install);
      sKeys.put("layout/fragment_class_0", R.layout.fragment_class);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_module_0", R.layout.item_module);
      sKeys.put("layout/item_module_card_0", R.layout.item_module_card);
      sKeys.put("layout/item_module_removed_0", R.layout.item_module_removed);
      sKeys.put("layout/layout_engine_toolbar_0", R.layout.layout_engine_toolbar);
    }
  }
}
