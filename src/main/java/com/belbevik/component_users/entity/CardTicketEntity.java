/*
 * A card-holder ticket with its nested coupon. Neither has setters or constructors, so fields are
 * filled by reflection. Serializable, so a ticket can travel in an Intent or Bundle.
 */
package com.belbevik.component_users.entity;

import java.io.Serializable;

/**
 * A ticket of the user's card holder and the coupon it is for.
 */
public class CardTicketEntity implements Serializable {

    private String id;
    private Coupon coupon;

    public String getId() {
        return id;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * Static and Serializable, so it serialises along with its ticket.
     */
    public static class Coupon implements Serializable {

        private String title;
        /**
         * Kept as the string the data carries; nothing here parses it as a date.
         */
        private String enddate;
        private String cateid;

        public String getTitle() {
            return title;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getCateid() {
            return cateid;
        }
    }
}
