package common.base.core.page.event;

/**
 * The WeChat user carried by a successful sign-in event (code 104 on "key_main_wx").
 */
public class Payload {
    public String nickname;
    public String headImgUrl;
    public int sex;
    public String accessToken;
    public String openId;
    public String refreshToken;
    public String province;
    public String city;
    public String country;
    public String scope;
}
