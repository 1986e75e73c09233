/*
 * Holds the withdrawal page as Gson fills it through Api. Values are set straight into the private
 * fields by name, so each field name must match its JSON key exactly. Getters expose the values; a
 * few setters let a screen update the bind flags, the status or a rule's verify and video counts
 * in place.
 */
package com.garrilix.common.bean.qcjb;

import java.util.List;

/** The withdraw page: balance, binding states, lives and the withdrawal rules. */
public class AnswerWithdrawBean {
    /**
     * Null when the reply has no result; UserWalletViewModel then reports an error.
     */
    public Result result;

    public static class Result {
        private String money;
        private Level level_withdraw;
        private int bmCgStatus;
        /**
         * Boxed types stay null when the key is absent, which sets them apart from a sent 0 or
         * false; int fields fall back to 0.
         */
        private Integer lives;
        private String ctivity_rules_link;
        private Boolean bind_wx;
        private Boolean bind_zfb;

        public String getMoney() { return money; }
        public Level getLevel_withdraw() { return level_withdraw; }
        public int getBmCgStatus() { return bmCgStatus; }
        public void setBmCgStatus(int bmCgStatus) { this.bmCgStatus = bmCgStatus; }
        public Integer getLives() { return lives; }
        public String getCtivity_rules_link() { return ctivity_rules_link; }
        public Boolean getBind_wx() { return bind_wx; }
        public void setBind_wx(Boolean bind_wx) { this.bind_wx = bind_wx; }
        public Boolean getBind_zfb() { return bind_zfb; }
        public void setBind_zfb(Boolean bind_zfb) { this.bind_zfb = bind_zfb; }

        public static class Level {
            private String title;
            private String desc;
            /**
             * Null when the server sends no rule list.
             */
            private List<Rule_list> rule_list;

            public String getTitle() { return title; }
            public String getDesc() { return desc; }
            public List<Rule_list> getRule_list() { return rule_list; }
        }

        public static class Rule_list {
            private int withdraw_id;
            private String money;
            private int jlsp_num;
            /**
             * The captcha flag is a boolean while the phone flag is an int, so the JSON must send
             * them in those shapes.
             */
            private boolean is_verify_captcha;
            private int is_verify_phone;
            private String captcha_id;
            private String verify_mode;
            /**
             * WithdrawTaskAdapter reads this: 1 and 2 have their own labels, and any other value
             * counts as withdrawn.
             */
            private int withdraw_status;

            public int getWithdraw_id() { return withdraw_id; }
            public String getMoney() { return money; }
            public int getJlsp_num() { return jlsp_num; }
            public void setJlsp_num(int jlsp_num) { this.jlsp_num = jlsp_num; }
            /**
             * Gson reads fields rather than accessors, so these accessor names do not affect
             * parsing.
             */
            public boolean is_verify_captcha() { return is_verify_captcha; }
            public void set_verify_captcha(boolean value) { is_verify_captcha = value; }
            public int is_verify_phone() { return is_verify_phone; }
            public void set_verify_phone(int value) { is_verify_phone = value; }
            public String getCaptcha_id() { return captcha_id; }
            public String getVerify_mode() { return verify_mode; }
            public int getWithdraw_status() { return withdraw_status; }
        }
    }
}
