/*
 * Groups weather constants as interface fields, which are implicitly public static final: numeric
 * codes held as strings, integer levels 1 to 5, Chinese warning-type and color names, and
 * uppercase weather type identifiers whose Chinese comments give their meaning.
 */
package unnamed;

/**
 * 天气相关常量定义
 */
public interface WeatherConstants {

    /**
     * Codes are Strings, not ints, so compare them with equals; as text "10" sorts before "2".
     */
    interface WeatherCodes{
        String weatherCode0 = "0";
        String weatherCode1 = "1";
        String weatherCode2 = "2";
        String weatherCode3 = "3";
        String weatherCode4 = "4";
        String weatherCode5 = "5";
        String weatherCode6 = "6";
        String weatherCode7 = "7";
        String weatherCode8 = "8";
        String weatherCode9 = "9";
        String weatherCode10 = "10";
        String weatherCode11 = "11";
        String weatherCode12 = "12";
        String weatherCode13 = "13";
    }

    /**
     * Plain ints 1 through 5 in steps of one.
     */
    interface Levels{
        int level1 = 1;
        int level2 = 2;
        int level3 = 3;
        int level4 = 4;
        int level5 = 5;
    }

    /**
     * Chinese warning-type names: frost, haze, forest fire, gale, rainstorm, thunderstorm gale,
     * high heat, sandstorm, heavy fog, road icing, cold wave, drought, hail, typhoon, lightning,
     * blizzard.
     */
    interface ChineseWeatherLabels{
        String label1 = "霜冻";
        String label2 = "霾";
        String label3 = "森林火灾";
        String label4 = "大风";
        String label5 = "暴雨";
        String label6 = "雷雨大风";
        String label7 = "高温";
        String label8 = "沙尘暴";
        String label9 = "大雾";
        String label10 = "道路结冰";
        String label11 = "寒潮";
        String label12 = "干旱";
        String label13 = "冰雹";
        String label14 = "台风";
        String label15 = "雷电";
        String label16 = "暴雪";
    }


    /**
     * Chinese color names: yellow, red, blue, orange, in that declaration order.
     */
    interface ColorLabels{
        String color1 = "黄色";
        String color2 = "红色";
        String color3 = "蓝色";
        String color4 = "橙色";
    }


    // 天气类型常量
    String cloudy = "CLOUDY";
    /**
     * Values are uppercase identifiers, so matching against them with equals is case-sensitive.
     */
    String clearDay = "CLEAR_DAY";
    String clearNight = "CLEAR_NIGHT";
    String partlyCloudyDay = "PARTLY_CLOUDY_DAY";
    String partlyCloudyNight = "PARTLY_CLOUDY_NIGHT";
    String lightRain = "LIGHT_RAIN";       // 小雨
    String moderateRain = "MODERATE_RAIN";   // 中雨
    String heavyRain = "HEAVY_RAIN";      // 大雨
    String stormRain = "STORM_RAIN";      // 暴雨
    String lightSnow = "LIGHT_SNOW";       // 小雪
    String moderateSnow = "MODERATE_SNOW";   // 中雪
    String heavySnow = "HEAVY_SNOW";      // 大雪
    String stormSnow = "STORM_SNOW";      // 暴雪
    String fog = "FOG";                // 雾
    String lightHaze = "LIGHT_HAZE";       // 轻度雾霾
    String moderateHaze = "MODERATE_HAZE";   // 中度雾霾
    String heavyHaze = "HEAVY_HAZE";      // 重度雾霾
    String dust = "DUST";               // 浮尘
    String sand = "SAND";               // 沙尘
    String wind = "WIND";               // 大风
}
