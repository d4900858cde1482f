/*
 * Holds one ad event's fields using the UROI stats SDK enums. A Builder collects values through
 * chained setters, build() passes the builder to the private constructor, which copies each field,
 * and the resulting object exposes only getters. Nothing is validated: fields never set keep the
 * builder defaults, so appKey, adSlotId, the enum fields and enabled can come out null.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

public final class UroiAdInfo {
    private String appKey;
    private String adSlotId;
    private String requestId;
    private UROIAdEnum.Operate operate;

    private String placement;
    private String scene;
    private UROIAdEnum.ADN adn;

    private String tag;
    private UROIAdEnum.UnionType unionType;
    private String extra;

    private UROIAdEnum.Channel channel;
    private String subChannel;
    private Boolean enabled;
    private Map<String,Object> params;

    /**
     * Fields are copied by reference; params is the builder's own map, not a copy, so one map is
     * shared by the builder and every instance it builds.
     */
    private UroiAdInfo(Builder builder) {
        this.appKey = builder.appKey;
        this.adSlotId = builder.adSlotId;
        this.requestId = builder.requestId;
        this.operate = builder.operate;
        this.placement = builder.placement;
        this.scene = builder.scene;
        this.adn = builder.adn;
        this.tag = builder.tag;
        this.unionType = builder.unionType;
        this.extra = builder.extra;
        this.channel = builder.channel;
        this.subChannel = builder.subChannel;
        this.enabled = builder.enabled;
        this.params = builder.params;
    }

    /**
     * Strings other than appKey and adSlotId start as empty rather than null, so their getters
     * return "" when never set.
     */
    public static final class Builder {
        private String appKey = null;
        private String adSlotId = null;
        private String requestId = "";
        private UROIAdEnum.Operate operate = null;

        private String placement = "";
        private String scene = "";
        private UROIAdEnum.ADN adn = null;

        private String tag = "";
        private UROIAdEnum.UnionType unionType = null;
        private String extra = "";

        private UROIAdEnum.Channel channel = null;
        private String subChannel = "";
        private Boolean enabled = null;
        /**
         * Created once per builder, so putParam calls made after build() still change the params
         * of objects already built.
         */
        private Map<String,Object> params = new HashMap<>();

        /**
         * Can be called repeatedly; each call returns a new instance, but all of them share this
         * builder's params map.
         */
        public UroiAdInfo build() {
            return new UroiAdInfo(this);
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setAdn(UROIAdEnum.ADN adn) {
            this.adn = adn;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAdSlotId(String adSlotId) {
            this.adSlotId = adSlotId;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }


    /**
     * Puts a String into an Object-valued map; a repeated key overwrites the earlier value, as
     * HashMap.put does, and a null key is accepted.
     */
    public Builder putParam(String key, String value) {
            this.params.put(key, value);
            return this;
    }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * Boxed Boolean gives three states; null, the default, means unset, so callers unboxing
         * getEnabled() must check for null first.
         */
        public Builder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setChannel(UROIAdEnum.Channel channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSubChannel(String subChannel) {
            this.subChannel = subChannel;
            return this;
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            this.unionType = unionType;
            return this;
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            this.operate = operate;
            return this;
        }
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public UROIAdEnum.Channel getChannel() {
        return this.channel;
    }

    public String getScene() {
        return this.scene;
    }

    public UROIAdEnum.Operate getOperate() {
        return this.operate;
    }

    public String getPlacement() {
        return this.placement;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getAdSlotId() {
        return this.adSlotId;
    }

    public String getSubChannel() {
        return this.subChannel;
    }

    public String getTag() {
        return this.tag;
    }

    public UROIAdEnum.UnionType getUnionType() {
        return this.unionType;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public UROIAdEnum.ADN getAdn() {
        return this.adn;
    }

    /**
     * Returns the live map, so changes made through it reach the builder and any other instance
     * built from the same builder.
     */
    public Map<String, Object> getParams() {
        return this.params;
    }

    public String getRequestId() {
        return this.requestId;
    }
}
