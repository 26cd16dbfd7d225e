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
     * slot 1 as iconView, and swapping these still compiles.
     */
    public SearchBinding(Object obj, View rootView, int num, AppCompatEditText searchInput, AppCompatImageView searchIcon,
                         AppCompatImageView iconView, RecyclerView recyclerView, View divider){
        super(obj, rootView, num);
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }
}
