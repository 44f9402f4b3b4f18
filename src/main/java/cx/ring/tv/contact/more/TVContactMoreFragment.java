/*
 * The TV screen of more options for a contact. It is injected through BaseHiltFragment2; its
 * fragment component (a TvContactMoreInjector) has nothing to fill in.
 */
package cx.ring.tv.contact.more;

import unnamed.BaseHiltFragment2;

public class TVContactMoreFragment extends BaseHiltFragment2 {
}
