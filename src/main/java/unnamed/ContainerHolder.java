/*
 * Holder of the views (or other parts) of one item, kept under one name by several screens;
 * each user reads the fields it filled. A participant tile: its container card and its avatar
 * imageView. A generic row: first to seventh.
 */
package unnamed;

public final class ContainerHolder {
    public Object container;
    public Object imageView;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    /** Live subscriptions by key (a SubscriptionMap); cancelled together. */
    public Object subscriptions;
}
