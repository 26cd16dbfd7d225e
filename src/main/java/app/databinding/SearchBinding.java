package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract search screen binding. It exposes the input, one icon, the list and the divider.
 */
public abstract class SearchBinding extends ViewDataBinding {

    public final AppCompatEditText searchInput;

    public final AppCompatImageView searchIcon;

    public final RecyclerView recyclerView;

    public final View divider;

    /**
     * Three image and edit views arrive in a fixed order. The Impl passes slot 3 as searchIcon and
     * slot 1 as ivSearch, and swapping these still compiles.
     */
    public SearchBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText searchInput, AppCompatImageView searchIcon,
                         AppCompatImageView ivSearch, RecyclerView recyclerView, View divider){
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }
}
