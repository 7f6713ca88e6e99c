package com.belvabex.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * One card of the lucky flip dialog. A tap goes to its card listener; once flipped the card shows
 * the coins it won and takes no more taps.
 */
public class LuckRotateCardItem extends TextView implements View.OnClickListener {

    private CardListener cardListener;

    public LuckRotateCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setCardListener(CardListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public void onClick(View view) {
        if (cardListener != null) {
            cardListener.onCardClick();
        }
    }

    /** Turns the card face up with the coins it won. */
    public void flip(int coin) {
        setClickable(false);
        animate().rotationY(180f).setDuration(300).withEndAction(() -> {
            setRotationY(0f);
            setText("+" + coin);
        }).start();
    }

    public interface CardListener {
        void onCardClick();
    }
}
