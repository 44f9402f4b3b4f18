/*
 * One item of a ListController's list.
 */
package unnamed;

public class ListItem {
}
