/*
 * Orders AdBean objects so that a higher sasb_hierarki comes first; INSTANCE is one shared,
 * stateless comparator.
 */
package app.ads;

import com.beltato.browser.my.search.easy.ad.AdBean;

import java.util.Comparator;

public final class AdComparator implements Comparator {
    public static final AdComparator INSTANCE = new AdComparator();

    // Sorts ads by descending sasb_hierarki.
    @Override
    public final int compare(Object obj, Object obj2) {
        AdBean first = (AdBean) obj;
        AdBean second = (AdBean) obj2;
        // With first at 1 and second at 3 this returns 2, so second sorts ahead of first.
        return second.getSasb_hierarki() - first.getSasb_hierarki();
    }
}
