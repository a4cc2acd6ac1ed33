/*
 * Holds one ad record as plain fields so that a Gson parse of the ad JSON can fill it and other
 * code can read it back through getters. Top-level keys map onto the outer fields by name, and
 * nested JSON objects map onto the static inner classes. The ext key leads to ExtBean, whose alist
 * leads to AlistBean and its two numbered entries; cfg, wechat_ad_trace_data and each element of
 * materials get their own small classes. There is no logic: every setter stores its argument as
 * given and every getter returns the stored value or reference, so the object holds whatever the
 * JSON held, including nulls.
 */
package com.fenvora.qynovels.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Snake_case field names are kept as they stand because, under Gson's default naming, each JSON
 * key is matched to a field of exactly the same name; renaming a field to camelCase would silently
 * leave it at its default. Missing keys leave String, list and object fields null and int or long
 * fields 0.
 */
public class GDTLiuBean {

    private String appclick;
    private String apptrace;
    /**
     * img, img2 and the later img_s are separate keys with no link kept between them; each is null
     * on its own when its key is absent, so a reader must choose one and null-check it.
     */
    private String img;
    private String img2;
    private String video;
    /**
     * price is kept as text, not a number; Gson also fills a String field from a bare JSON number,
     * so both quoted and unquoted prices parse, and any arithmetic needs an explicit conversion
     * first.
     */
    private String price;
    private int reltarget;
    /**
     * Declared int, so a JSON value above 2147483647 or with a fractional part makes the Gson
     * parse fail rather than truncate; the value is never interpreted in this class.
     */
    private int last_modify_time;
    private String txt;
    private String desc;
    private String button_txt;
    private String customized_invoke_url;
    /**
     * Nested object whose only field is click_id; the whole reference is null when the key is
     * absent, so reading click_id needs a null check on this reference first.
     */
    private WechatAdTraceDataBean wechat_ad_trace_data;
    private String corporation_name;
    private int ad_industry_id;
    private String edid;
    private String rl;
    private String targetid;
    private String apurl;
    private int adtype;
    private int real_adtype;
    private String img_s;
    private String domain;
    private String appcategoryname;
    private int acttype;
    /**
     * pic_width and pic_height are 0 when missing, so an integer aspect ratio such as 720 / 0
     * throws unless checked first; template_width and template_height default the same way.
     */
    private int pic_width;
    private int pic_height;
    /**
     * The deepest nesting. A read such as getExt().getAlist().get_$2025().getAid().getIconurl()
     * passes through four references, and any one of them may be null.
     */
    private ExtBean ext;
    private int advertiser_id;
    private String pkg_download_schema;
    private String cl;
    private int sdk_proto_type;
    private int imagetype;
    private String negative_feedback_url;
    private int inner_adshowtype;
    private int linktype;
    private String productid;
    private int producttype;
    private String mqq_via;
    private int buyingtype;
    private int template_id;
    private int template_width;
    private int template_height;
    /**
     * Wraps the single int pt. An absent cfg key leaves this null, while a cfg object without pt
     * gives a CfgBean holding 0, so the two cases are told apart only by checking this reference.
     */
    private CfgBean cfg;
    private String requrl;
    /**
     * Null when the key is missing and an empty list when the JSON has []; the setter and getter
     * pass the same list reference through without copying, so changes made through either are
     * seen by every holder of it.
     */
    private List<String> screenshot_url_list;
    private String netlog_traceid;
    private String traceid;
    /**
     * Each JSON array element becomes one MaterialsBean, in array order; an element that is JSON
     * null stays a null entry in the list.
     */
    private List<MaterialsBean> materials;

    public int getSdk_proto_type() {
        return sdk_proto_type;
    }

    public void setSdk_proto_type(int sdk_proto_type) {
        this.sdk_proto_type = sdk_proto_type;
    }

    public String getCl() {
        return cl;
    }

    public void setCl(String cl) {
        this.cl = cl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_s() {
        return img_s;
    }

    public void setImg_s(String img_s) {
        this.img_s = img_s;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getReltarget() {
        return reltarget;
    }

    public void setReltarget(int reltarget) {
        this.reltarget = reltarget;
    }

    public int getLast_modify_time() {
        return last_modify_time;
    }

    public void setLast_modify_time(int last_modify_time) {
        this.last_modify_time = last_modify_time;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButton_txt() {
        return button_txt;
    }

    public void setButton_txt(String button_txt) {
        this.button_txt = button_txt;
    }

    public String getCustomized_invoke_url() {
        return customized_invoke_url;
    }

    public void setCustomized_invoke_url(String customized_invoke_url) {
        this.customized_invoke_url = customized_invoke_url;
    }

    public WechatAdTraceDataBean getWechat_ad_trace_data() {
        return wechat_ad_trace_data;
    }

    public void setWechat_ad_trace_data(WechatAdTraceDataBean wechat_ad_trace_data) {
        this.wechat_ad_trace_data = wechat_ad_trace_data;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public int getAd_industry_id() {
        return ad_industry_id;
    }

    public void setAd_industry_id(int ad_industry_id) {
        this.ad_industry_id = ad_industry_id;
    }

    public String getEdid() {
        return edid;
    }

    public void setEdid(String edid) {
        this.edid = edid;
    }

    public String getRl() {
        return rl;
    }

    public void setRl(String rl) {
        this.rl = rl;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getApurl() {
        return apurl;
    }

    public void setApurl(String apurl) {
        this.apurl = apurl;
    }

    public String getApptrace() {
        return apptrace;
    }

    public void setApptrace(String apptrace) {
        this.apptrace = apptrace;
    }

    public String getAppclick() {
        return appclick;
    }

    public void setAppclick(String appclick) {
        this.appclick = appclick;
    }

    public String getTraceid() {
        return traceid;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public String getNetlog_traceid() {
        return netlog_traceid;
    }

    public void setNetlog_traceid(String netlog_traceid) {
        this.netlog_traceid = netlog_traceid;
    }

    public int getLinktype() {
        return linktype;
    }

    public void setLinktype(int linktype) {
        this.linktype = linktype;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public int getProducttype() {
        return producttype;
    }

    public void setProducttype(int producttype) {
        this.producttype = producttype;
    }

    public int getInner_adshowtype() {
        return inner_adshowtype;
    }

    public void setInner_adshowtype(int inner_adshowtype) {
        this.inner_adshowtype = inner_adshowtype;
    }

    public String getMqq_via() {
        return mqq_via;
    }

    public void setMqq_via(String mqq_via) {
        this.mqq_via = mqq_via;
    }

    public int getImagetype() {
        return imagetype;
    }

    public void setImagetype(int imagetype) {
        this.imagetype = imagetype;
    }

    public String getNegative_feedback_url() {
        return negative_feedback_url;
    }

    public void setNegative_feedback_url(String negative_feedback_url) {
        this.negative_feedback_url = negative_feedback_url;
    }

    public int getBuyingtype() {
        return buyingtype;
    }

    public void setBuyingtype(int buyingtype) {
        this.buyingtype = buyingtype;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public int getTemplate_width() {
        return template_width;
    }

    public void setTemplate_width(int template_width) {
        this.template_width = template_width;
    }

    public int getTemplate_height() {
        return template_height;
    }

    public void setTemplate_height(int template_height) {
        this.template_height = template_height;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public int getReal_adtype() {
        return real_adtype;
    }

    public void setReal_adtype(int real_adtype) {
        this.real_adtype = real_adtype;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAppcategoryname() {
        return appcategoryname;
    }

    public void setAppcategoryname(String appcategoryname) {
        this.appcategoryname = appcategoryname;
    }

    public int getActtype() {
        return acttype;
    }

    public void setActtype(int acttype) {
        this.acttype = acttype;
    }

    public int getPic_width() {
        return pic_width;
    }

    public void setPic_width(int pic_width) {
        this.pic_width = pic_width;
    }

    public int getPic_height() {
        return pic_height;
    }

    public void setPic_height(int pic_height) {
        this.pic_height = pic_height;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public int getAdvertiser_id() {
        return advertiser_id;
    }

    public void setAdvertiser_id(int advertiser_id) {
        this.advertiser_id = advertiser_id;
    }

    public String getPkg_download_schema() {
        return pkg_download_schema;
    }

    public void setPkg_download_schema(String pkg_download_schema) {
        this.pkg_download_schema = pkg_download_schema;
    }

    public CfgBean getCfg() {
        return cfg;
    }

    public void setCfg(CfgBean cfg) {
        this.cfg = cfg;
    }

    public String getRequrl() {
        return requrl;
    }

    public void setRequrl(String requrl) {
        this.requrl = requrl;
    }

    public List<String> getScreenshot_url_list() {
        return screenshot_url_list;
    }

    public void setScreenshot_url_list(List<String> screenshot_url_list) {
        this.screenshot_url_list = screenshot_url_list;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsBean> materials) {
        this.materials = materials;
    }

    /**
     * Type for the wechat_ad_trace_data object; the click_id key has to appear inside that object,
     * not at the top level, to reach this field.
     */
    public static class WechatAdTraceDataBean {

        private String click_id;

        public String getClick_id() {
            return click_id;
        }

        public void setClick_id(String click_id) {
            this.click_id = click_id;
        }
    }

    /**
     * Type for the cfg object with the single numeric key pt; since the field is int, a
     * non-integral or non-numeric pt fails the parse.
     */
    public static class CfgBean {

        private int pt;

        public int getPt() {
            return pt;
        }

        public void setPt(int pt) {
            this.pt = pt;
        }
    }

    /**
     * One element of the materials array. Its txt, img and price share key names with the outer
     * class but are separate fields, so an element's values never fill or replace the outer ones.
     */
    public static class MaterialsBean {

        private String cid;
        private String txt;
        private String img;
        private String price;
        /**
         * ori_price sits beside price as a second string; no ordering or comparison between the
         * two is enforced, and either may be null or non-numeric text.
         */
        private String ori_price;
        private String invoke_url;
        private String click_url;
        private String search_txt;
        private String skuid;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOri_price() {
            return ori_price;
        }

        public void setOri_price(String ori_price) {
            this.ori_price = ori_price;
        }

        public String getInvoke_url() {
            return invoke_url;
        }

        public void setInvoke_url(String invoke_url) {
            this.invoke_url = invoke_url;
        }

        public String getClick_url() {
            return click_url;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public String getSearch_txt() {
            return search_txt;
        }

        public void setSearch_txt(String search_txt) {
            this.search_txt = search_txt;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }
    }

    /**
     * Type for the ext object. Numeric keys are split between int and long: downloadnum is long,
     * so counts past the int limit parse, while pkgsize, appid and mappid are int and a value over
     * 2147483647 there fails the parse.
     */
    public static class ExtBean {

        /**
         * The JSON key is matched with its capital F exactly as written; under Gson's default
         * naming, a key spelled fSubordinateProductId would miss this field.
         */
        private String FSubordinateProductId;
        private int appid;
        private int appscore;
        private int desttype;
        private int pkgsize;
        private String pkgurl;
        private String appname;
        private int appclass;
        private int appclass3;
        private int qzoneliked;
        /**
         * packagename and pkg_name are two separate keys stored independently; nothing copies one
         * into the other, so either may be set while the other is null.
         */
        private String packagename;
        private String pkg_name;
        private AlistBean alist;
        private int mappid;
        private long downloadnum;
        private String appvername;
        private String appver;
        private String quality_productid;
        private String creative_finger_print_productid;

        public String getFSubordinateProductId() {
            return FSubordinateProductId;
        }

        /**
         * The parameter's first letter differs in case from the field's, so plain assignment
         * reaches the field without this; renaming the parameter to match the field exactly would
         * make the line assign the parameter to itself.
         */
        public void setFSubordinateProductId(String fSubordinateProductId) {
            FSubordinateProductId = fSubordinateProductId;
        }

        public int getAppid() {
            return appid;
        }

        public void setAppid(int appid) {
            this.appid = appid;
        }

        public int getAppscore() {
            return appscore;
        }

        public void setAppscore(int appscore) {
            this.appscore = appscore;
        }

        public int getDesttype() {
            return desttype;
        }

        public void setDesttype(int desttype) {
            this.desttype = desttype;
        }

        public int getPkgsize() {
            return pkgsize;
        }

        public void setPkgsize(int pkgsize) {
            this.pkgsize = pkgsize;
        }

        public String getPkgurl() {
            return pkgurl;
        }

        public void setPkgurl(String pkgurl) {
            this.pkgurl = pkgurl;
        }

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public int getAppclass() {
            return appclass;
        }

        public void setAppclass(int appclass) {
            this.appclass = appclass;
        }

        public int getAppclass3() {
            return appclass3;
        }

        public void setAppclass3(int appclass3) {
            this.appclass3 = appclass3;
        }

        public int getQzoneliked() {
            return qzoneliked;
        }

        public void setQzoneliked(int qzoneliked) {
            this.qzoneliked = qzoneliked;
        }

        public String getPackagename() {
            return packagename;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public String getPkg_name() {
            return pkg_name;
        }

        public void setPkg_name(String pkg_name) {
            this.pkg_name = pkg_name;
        }

        public AlistBean getAlist() {
            return alist;
        }

        public void setAlist(AlistBean alist) {
            this.alist = alist;
        }

        public int getMappid() {
            return mappid;
        }

        public void setMappid(int mappid) {
            this.mappid = mappid;
        }

        public long getDownloadnum() {
            return downloadnum;
        }

        public void setDownloadnum(long downloadnum) {
            this.downloadnum = downloadnum;
        }

        public String getAppvername() {
            return appvername;
        }

        public void setAppvername(String appvername) {
            this.appvername = appvername;
        }

        public String getAppver() {
            return appver;
        }

        public void setAppver(String appver) {
            this.appver = appver;
        }

        public String getQuality_productid() {
            return quality_productid;
        }

        public void setQuality_productid(String quality_productid) {
            this.quality_productid = quality_productid;
        }

        public String getCreative_finger_print_productid() {
            return creative_finger_print_productid;
        }

        public void setCreative_finger_print_productid(String creative_finger_print_productid) {
            this.creative_finger_print_productid = creative_finger_print_productid;
        }

        /**
         * Holds the alist object's two numbered entries. Each entry has its own class because
         * their aid keys differ in shape.
         */
        public static class AlistBean {

            // JSON keys "2022" and "2025" are not valid Java identifiers
            @SerializedName("2022")
            private _$2022Bean _$2022;
            @SerializedName("2025")
            private _$2025Bean _$2025;

            /**
             * Accessor names keep the _$ prefix of the fields; the JSON keys come from the
             * annotations, not from these method names.
             */
            public _$2022Bean get_$2022() {
                return _$2022;
            }

            public void set_$2022(_$2022Bean _$2022) {
                this._$2022 = _$2022;
            }

            public _$2025Bean get_$2025() {
                return _$2025;
            }

            public void set_$2025(_$2025Bean _$2025) {
                this._$2025 = _$2025;
            }

            /**
             * Entry for key 2022, where aid is a plain string; if the JSON sent an object for aid
             * here, Gson would fail the parse expecting a string.
             */
            public static class _$2022Bean {

                private String aid;
                private int atype;
                /**
                 * status exists only in this entry; the 2025 entry has no such field, so a status
                 * key inside that entry is skipped by Gson.
                 */
                private int status;

                public String getAid() {
                    return aid;
                }

                public void setAid(String aid) {
                    this.aid = aid;
                }

                public int getAtype() {
                    return atype;
                }

                public void setAtype(int atype) {
                    this.atype = atype;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }

            public static class _$2025Bean {

                /**
                 * Here aid is an object rather than a string, so swapping the two entry classes or
                 * their annotations would make Gson fail on one aid or the other.
                 */
                private AidBean aid;
                private int atype;

                public AidBean getAid() {
                    return aid;
                }

                public void setAid(AidBean aid) {
                    this.aid = aid;
                }

                public int getAtype() {
                    return atype;
                }

                public void setAtype(int atype) {
                    this.atype = atype;
                }

                /**
                 * Type for the 2025 entry's aid object.
                 */
                public static class AidBean {

                    private String iconurl;
                    /**
                     * total is long, so counts past 2147483647 still parse; 0 means the key was
                     * absent or was sent as 0, and the field cannot tell the two apart.
                     */
                    private long total;

                    public String getIconurl() {
                        return iconurl;
                    }

                    public void setIconurl(String iconurl) {
                        this.iconurl = iconurl;
                    }

                    public long getTotal() {
                        return total;
                    }

                    public void setTotal(long total) {
                        this.total = total;
                    }
                }
            }
        }
    }
}
