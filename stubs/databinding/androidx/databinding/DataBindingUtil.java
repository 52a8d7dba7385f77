/*
 * Stand-in for androidx.databinding:databinding-runtime, which the package registry does not
 * serve: only the members this app calls. Not the library's code.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a layout's binding class by the layout's name: layout activity_main in app
 * com.example is bound by com.example.databinding.ActivityMainBinding, built from its root view.
 */
public class DataBindingUtil {
  private DataBindingUtil() {
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    return bind(content.getChildAt(0), layoutId);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root, layoutId);
  }

  /**
   * Binds a view inflated without this class; its root carries the tag "layout/NAME_0", as data
   * binding layouts do.
   */
  public static <T extends ViewDataBinding> T bind(View root) {
    Object tag = root.getTag();
    if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
      throw new IllegalArgumentException("View is not a binding layout root: tag " + tag);
    }
    String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
    return bind(root, name);
  }

  private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    return bind(root, root.getResources().getResourceEntryName(layoutId));
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(View root, String layoutName) {
    StringBuilder className = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
    for (String part : layoutName.split("_")) {
      className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    className.append("Binding");
    try {
      return (T) Class.forName(className.toString()).getConstructor(View.class).newInstance(root);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No binding class " + className + " for layout " + layoutName, e);
    }
  }
}
