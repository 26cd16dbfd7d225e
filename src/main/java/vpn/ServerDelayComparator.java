/*
 * Orders ServerBean items by delay, largest first: it returns second's delay minus first's, so
 * delays 30 and 80 give 50 and put 80 first.
 */
package vpn;

import com.beltato.browser.my.search.easy.bean.ServerBean;

import java.util.Comparator;

public  final class ServerDelayComparator  implements Comparator {
    public static final ServerDelayComparator INSTANCE = new ServerDelayComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((ServerBean) second).getDelay() - ((ServerBean) first).getDelay();
    }
}
