/*
 * Checks WithdrawViewModel's withdraw decisions directly, without a page. A WithdrawState goes
 * into the beginner or the wonderful path, and the state the view model publishes is read back to
 * see which prompt, if any, it asks for.
 */
package com.talvitor.server.walkcts.ui.main.withdraw.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The withdraw rules decide through the ViewModel: a refused withdraw says why, an allowed one asks for nothing. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRulesTest {

    private WithdrawState decide(WithdrawState state, boolean beginner) {
        // A new view model per decision, so no published state carries over between cases.
        WithdrawViewModel viewModel = new WithdrawViewModel();
        if (beginner) {
            viewModel.withdrawBeginner(state);
        } else {
            viewModel.withdrawWonderful(state);
        }
        // Idling lets any state posted to the main thread land before getValue reads it.
        ShadowLooper.idleMainLooper();
        return viewModel.getStateLiveData().getValue();
    }

    /** coin, money, minIndex, index, process, beginnerDone, times, totalTimes */
    private static WithdrawState wonderful(int coin, float money, int minIndex, int index, int process) {
        // Only coin, money and the tier order and progress vary; the other flags stay false, the
        // message is empty, and totalTimes is 10.
        return new WithdrawState(coin, money, false, false, false, minIndex, index, process, false, false, "", true, 0, 10);
    }

    @Test
    public void wonderfulTierInOrderWithCoinsGoesAhead() {
        // Tier 1 at minIndex 1 with progress 2 and 150000 coins for 1元 passes every check: no
        // toast, coin view or progress dialog.
        WithdrawState result = decide(wonderful(150000, 1f, 1, 1, 2), false);
        assertFalse(result.getShowToast());
        assertFalse(result.getShowCoinView());
        assertFalse(result.getShowWonderfulProgressDialog());
    }

    @Test
    public void wonderfulTierOutOfOrderIsRefusedWithItsMessage() {
        // Index 2 ahead of minIndex 1 is refused with the order message even with 900000 coins.
        WithdrawState result = decide(wonderful(900000, 5f, 1, 2, 3), false);
        assertTrue(result.getShowToast());
        assertEquals("请按照顺序提现", result.getToastMessage());
    }

    @Test
    public void wonderfulShortOfCoinsShowsTheShortfallThenSaysSo() {
        // 50000 coins do not cover 1元 at tier 1, so the coin message is set.
        WithdrawState result = decide(wonderful(50000, 1f, 1, 1, 2), false);
        assertEquals("金币不足", result.getToastMessage());
        assertTrue(result.getShowToast());
    }

    @Test
    public void wonderfulRoundNotDoneAsksForTheProgressDialog() {
        // Progress 1 at tier 1 asks for the progress dialog without a toast, where progress 2 in
        // the first case went ahead.
        WithdrawState result = decide(wonderful(150000, 1f, 1, 1, 1), false);
        assertTrue(result.getShowWonderfulProgressDialog());
        assertFalse(result.getShowToast());
    }

    @Test
    public void beginnerRules() {
        // With the third flag false the guide dialog is asked for; with it true, 1000 coins bring
        // up the coin view while 30000 cover 0.3元 and ask for nothing.
        WithdrawState notDone = decide(new WithdrawState(100000, 0.3f, false, false, false, 0, 0, 0, false, false, "", false, 0, 0), true);
        assertTrue(notDone.getShowBeginnerGuideDialog());
        WithdrawState shortOfCoins = decide(new WithdrawState(1000, 0.3f, true, false, false, 0, 0, 0, false, false, "", false, 0, 0), true);
        assertTrue(shortOfCoins.getShowCoinView());
        WithdrawState allowed = decide(new WithdrawState(30000, 0.3f, true, false, false, 0, 0, 0, false, false, "", false, 0, 0), true);
        assertFalse(allowed.getShowCoinView());
        assertFalse(allowed.getShowBeginnerGuideDialog());
    }
}
