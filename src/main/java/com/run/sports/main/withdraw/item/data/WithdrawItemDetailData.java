package com.run.sports.main.withdraw.item.data;

/** One tier cell: its title or tier index, amount (yuan) and state (0 selectable, 1 selected, 2 not open). */
public class WithdrawItemDetailData {
    public final String title;
    public final Integer index;
    public final float amount;
    public int state;

    public WithdrawItemDetailData(String title, float amount, int state) {
        this.title = title;
        this.index = null;
        this.amount = amount;
        this.state = state;
    }

    public WithdrawItemDetailData(int index, float amount, int state) {
        this.title = null;
        this.index = index;
        this.amount = amount;
        this.state = state;
    }
}
