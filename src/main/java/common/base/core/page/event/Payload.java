package common.base.core.page.event;

/**
 * The WeChat user carried by a successful sign-in event (code 104 on "key_main_wx").
 */
public class Payload {
    public String nickname;
    public String headImgUrl;
}
