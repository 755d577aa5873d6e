package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import unnamed.BindingComponent;
import unnamed.BindingInitializer;

/**
 * Stand-in for AndroidX data binding's ViewDataBinding (the data binding runtime is not served):
 * holds the root view of a bound layout, runs pending bindings on the main thread and finds a
 * layout's views by their "binding_N" tags or ids.
 */
public abstract class ViewDataBinding {
    private final View root;
    private boolean rebindPosted;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /** Runs the pending bindings once on the next main-loop turn. */
    protected void requestRebind() {
        if (rebindPosted) return;
        rebindPosted = true;
        root.post(() -> {
            rebindPosted = false;
            executePendingBindings();
        });
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** No property observers can register with this stand-in, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object component) {
        return BindingInitializer.inflate(inflater, layoutId, parent, attachToParent, (BindingComponent) component);
    }

    /**
     * The views of a layout: [0] the root, [N] the view tagged "binding_N", and the views whose ids
     * viewsWithIds maps to an index.
     */
    protected static Object[] mapBindings(Object component, View root, int numBindings, Object includes,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = parse(((String) tag).substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) map(group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
