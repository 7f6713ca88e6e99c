package com.run.sports.main.withdraw.item.data;

/** One tier cell: its title, amount (yuan) and state (0 selectable, 1 selected, 2 not open). */
public class WithdrawItemDetailData {
    public final String title;
    public final float amount;
    public int state;

    public WithdrawItemDetailData(String title, float amount, int state) {
        this.title = title;
        this.amount = amount;
        this.state = state;
    }
}
