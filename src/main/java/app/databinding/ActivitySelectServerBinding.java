/*
 * Declares four of the server list screen's view fields. ActivitySelectServerBindingImpl sets them
 * once at construction, and they stay final afterwards. The five constructor parameters arrive in
 * a different order from their slot numbers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract server list screen binding. It exposes the back icon, list, connect text and divider.
 */
public abstract class ActivitySelectServerBinding extends ViewDataBinding {

    /**
     * This comes from iv_back, in slot 2.
     */
    public final AppCompatImageView backIcon;

    /**
     * This comes from rv, in slot 4.
     */
    public final RecyclerView recyclerView;

    /**
     * This comes from tv_connect, in slot 5.
     */
    public final AppCompatTextView connectText;

    /**
     * This comes from the view id, in slot 3.
     */
    public final View divider;

    /**
     * The Impl supplies these from slots 2, 4, 5, 1 and 3 in this order. Changing either side's
     * order breaks the mapping.
     */
    public ActivitySelectServerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backIcon, RecyclerView recyclerView,
                          AppCompatTextView connectText, TextView title, View divider){
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.connectText = connectText;
        this.divider = divider;
    }
}
