/*
 * Value type pairing a label, an int icon and a no-argument action; equality and hashing cover all
 * three fields, so two items match only when their actions are equal too.
 */
package app.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.Objects;

public final class ActionItem {
    public final String name;
    public final int icon;
    public final Function0<Unit> action;

    public ActionItem(String name, int icon, Function0<Unit> action) {
        this.name = name;
        this.icon = icon;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionItem)) {
            return false;
        }
        ActionItem other = (ActionItem) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        if (!Objects.equals(action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: name "a" (hash 97) and icon 5 give (97*31+5)*31 = 93372, and action.hashCode()
        // is added to that.
        int result = (name.hashCode() * 31 + icon) * 31;
        return action.hashCode() + result;
    }

    @Override
    public String toString() {
        // Prints as Bean(name=..., icon=..., action=...).
        return new StringBuilder("Bean(name=").append(name).append(", icon=").append(icon).append(", action=")
                .append(action).append(')').toString();
    }
}
