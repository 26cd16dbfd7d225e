/*
 * Value type for one tab entry: a title, an icon bitmap and a page preview bitmap, any of which
 * may be null. equals and hashCode compare all three fields with null checks, so items whose three
 * fields are equal match.
 */
package app.ui.home;

import android.graphics.Bitmap;

import java.util.Objects;

public final class TabItem {
    public final String name;
    public final Bitmap icon;
    public final Bitmap preview;

    public TabItem(String name, Bitmap icon, Bitmap preview) {
        this.name = name;
        this.icon = icon;
        this.preview = preview;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabItem)) {
            return false;
        }
        TabItem other = (TabItem) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(icon, other.icon)) {
            return false;
        }
        if (!Objects.equals(preview, other.preview)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Null fields count as 0, so name "a" with both bitmaps null gives 97*31*31 = 93217.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        Bitmap icon = this.icon;
        int result2 = (result + (icon == null ? 0 : icon.hashCode())) * 31;
        Bitmap preview = this.preview;
        return result2 + (preview != null ? preview.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The preview is printed under the label ivContext.
        return new StringBuilder("TabUiBean(name=").append(name).append(", icon=").append(icon)
                .append(", ivContext=").append(preview).append(')').toString();
    }
}
