package org.cocos2dx.javascript;

/**
 * 广告相关常量定义
 * 用于集中管理所有广告代码位ID和配置参数
 */
public class AdCodeConstants {
    
    // ==================== 广告代码位ID ====================
    
    /** 横幅信息流广告代码位 */
    public static final String NATIVE_BANNER_CODE = "YOUR_NATIVE_BANNER_CODE";
    
    /** 信息流广告代码位 */
    public static final String NATIVE_FEED_CODE = "YOUR_NATIVE_FEED_CODE";
    
    /** 模板信息流广告代码位 */
    public static final String NATIVE_EXPRESS_CODE = "YOUR_NATIVE_EXPRESS_CODE";
    
    /** 激励视频广告代码位 */
    public static final String REWARD_VIDEO_CODE = "YOUR_REWARD_VIDEO_CODE";
    
    /** 全屏视频广告代码位 */
    public static final String FULLSCREEN_VIDEO_CODE = "YOUR_FULLSCREEN_VIDEO_CODE";
    
    /** 开屏广告代码位 */
    public static final String SPLASH_CODE = "YOUR_SPLASH_CODE";
    
    /** 默认开屏广告代码位 */
    public static final String SPLASH_DEFAULT_CODE = "YOUR_SPLASH_DEFAULT_CODE";
    
    // ==================== 广告配置参数 ====================
    
    /** 广告请求优先级 */
    public static final int REQUEST_PRI = 1001;
    
    /** 是否展示模板信息流广告 */
    public static final boolean IS_EXPRESS_NATIVE = true;
    
    /** 广告来源url */
    public static final String AD_SOURCE_URL = "https://ohayoo.cn/game_sdk/light_game/user/source_ad";
    
    // ==================== 嵌套广告尺寸配置 ====================
    
    /** 嵌套广告宽度 */
    public static final int NEST_AD_WIDTH = 500;
    
    /** 嵌套广告高度 - 失败状态 */
    public static final int NEST_AD_HEIGHT_FAIL = 372;
    
    /** 嵌套广告高度 - 成功状态 */
    public static final int NEST_AD_HEIGHT_SUCCESS = 386;
    
    /** 挑战广告宽度 */
    public static final int NEST_CHALLENGE_AD_WIDTH = 634;
    
    /** 挑战广告高度 */
    public static final int NEST_CHALLENGE_AD_HEIGHT = 358;
    
    // ==================== 视频类型标识 ====================
    
    /** 全屏视频类型标识 */
    public static final String VIDEO_TYPE_FULL = "全屏视频";
    
    /** 激励视频类型标识 */
    public static final String VIDEO_TYPE_REWARD = "激励视频";
    
    /** 信息流类型标识 */
    public static final String VIDEO_TYPE_FEED = "信息流";
    
    // ==================== 其他配置 ====================
    
    /** 设计分辨率宽度 */
    public static final int DESIGN_WIDTH = 720;
    
    /** 设计分辨率高度 */
    public static final int DESIGN_HEIGHT = 1280;
    
    /** 需要展示开屏广告的等级 */
    public static final int SHOW_SPLASH_LEVEL = 6;

}
