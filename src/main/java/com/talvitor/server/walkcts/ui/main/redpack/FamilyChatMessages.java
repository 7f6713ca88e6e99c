package com.talvitor.server.walkcts.ui.main.redpack;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.redpack.model.ChatMessage;

import java.util.LinkedList;

/**
 * The family chat's messages: a script read one page at a time (each page two lines and a red
 * pack, the script repeating once used up), and the history of the messages shown so far, kept for
 * the rest of the process.
 */
class FamilyChatMessages {
    static int page = 0;
    private static final LinkedList<ChatMessage> history = new LinkedList<>();

    private static final String[][] SCRIPT = {
            {"family_1", "小红", "今天走了一万步，大家也动起来呀！"},
            {"family_2", "妈妈", "我和你爸晚饭后去公园走了两圈"},
            {"family_1", "小红", "发个红包，大家抢！"},
            {"family_3", "爸爸", "走路对身体好，坚持下去"},
            {"family_4", "二姨", "我今天也走了八千多步"},
            {"family_3", "爸爸", "红包来了，手快有手慢无"},
            {"family_5", "大伯", "早上爬山回来了，空气真好"},
            {"family_2", "妈妈", "周末一起去湖边走走吧"},
            {"family_5", "大伯", "给大家发个红包"},
    };
    private static final int PAGE_SIZE = 3;

    static LinkedList<ChatMessage> loadPage(int page) {
        LinkedList<ChatMessage> items = new LinkedList<>();
        int pages = SCRIPT.length / PAGE_SIZE;
        int start = (page % pages) * PAGE_SIZE;
        for (int i = start; i < start + PAGE_SIZE; i++) {
            // The last line of each page is the red pack.
            int type = i == start + PAGE_SIZE - 1 ? ChatMessage.TYPE_RED_PACK : ChatMessage.TYPE_TEXT;
            items.add(new ChatMessage(SCRIPT[i][2], SCRIPT[i][0], SCRIPT[i][1], R.drawable.RWNFW, type));
        }
        return items;
    }

    static LinkedList<ChatMessage> getHistory() {
        return history;
    }
}
