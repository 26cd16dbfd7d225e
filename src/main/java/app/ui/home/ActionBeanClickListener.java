/*
 * Click listener that runs the Function0 held in an ActionItem when its view is tapped, so each
 * row of action items can bind its own listener.
 */
package app.ui.home;

import android.view.View;

public final class ActionBeanClickListener implements View.OnClickListener {
    public final int type;
    public final ActionItem bean;

    @Override
    public final void onClick(View view) {
        // Whatever value type holds, the click invokes bean.action once.
        switch (type) {
            case 0:
                {
                    bean.action.invoke();
                    return;
                }
            default:
                {
                    bean.action.invoke();
                    return;
                }
        }
    }

    public ActionBeanClickListener(ActionItem bean, int type) {
        this.type = type;
        this.bean = bean;
    }
}
