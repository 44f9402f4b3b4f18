/*
 * Tests ClickDispatcher, whose byte picks which option a click selects on the view attached to the
 * screen's ImportPresenter. Kinds 0 to 3 pick the first to fourth option, and larger kinds pick
 * the fifth. The view is looked up at click time, so a dispatcher made before attach still reaches
 * it, and a click after detach does nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    /**
     * Records each selected option's number in call order.
     */
    static final class RecordingView implements ImportView {
        final List<Integer> chosen = new ArrayList<>();
        public void onFirstOptionSelected() { chosen.add(1); }
        public void onSecondOptionSelected() { chosen.add(2); }
        public void onThirdOptionSelected() { chosen.add(3); }
        public void onFourthOptionSelected() { chosen.add(4); }
        public void onFifthOptionSelected() { chosen.add(5); }
    }

    @Test
    public void eachButtonPicksItsOptionOnTheViewAttachedAtClickTime() {
        ImportViewModel screen = new ImportViewModel();
        screen.presenter = new ImportPresenter();
        // Made before the view is attached.
        ClickDispatcher first = new ClickDispatcher(screen, (byte) 0);
        RecordingView view = new RecordingView();
        screen.presenter.attach(view);

        first.onClick(null);
        for (byte kind = 1; kind <= 3; kind++) new ClickDispatcher(screen, kind).onClick(null);
        // Any kind past 3 picks the fifth option.
        new ClickDispatcher(screen, (byte) 4).onClick(null);
        new ClickDispatcher(screen, (byte) 9).onClick(null);

        // Kinds 0, 1, 2 and 3 give 1 to 4, and kinds 4 and 9 both give 5.
        assertEquals(List.of(1, 2, 3, 4, 5, 5), view.chosen);
    }

    @Test
    public void clicksWithNoAttachedViewAreIgnored() {
        ImportViewModel screen = new ImportViewModel();
        screen.presenter = new ImportPresenter();
        RecordingView view = new RecordingView();
        screen.presenter.attach(view);
        // Detached again before the click.
        screen.presenter.detach();

        new ClickDispatcher(screen, (byte) 2).onClick(null);

        assertEquals(List.of(), view.chosen);
    }
}
