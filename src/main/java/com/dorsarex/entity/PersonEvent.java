/*
 * Holds one int type, set once. Any int is accepted, not just the two constants.
 */
package com.dorsarex.entity;

public class PersonEvent {

    public static final int HEAD_PHOTO =1;//我的头像
    public static final int MYSELF_PERSONAL =2;//我的资料,

    private int type ;
    public PersonEvent(int type){
            this.type = type;
        }

    public int getType() {
        return type;
    }
}
