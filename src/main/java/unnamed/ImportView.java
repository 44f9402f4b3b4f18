/*
 * The account import screen as its presenter sees it: the five import options it offers, each
 * chosen by its own button (see ClickDispatcher).
 */
package unnamed;

public interface ImportView {
    void onFirstOptionSelected();

    void onSecondOptionSelected();

    void onThirdOptionSelected();

    void onFourthOptionSelected();

    void onFifthOptionSelected();
}
