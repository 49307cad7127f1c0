/*
 * Wraps one int type, set once in the constructor. The constructor accepts any int, not only the
 * four HEAD_ constants.
 */
package com.dorsarex.entity;

public class MyListEvent {
    public static final int HEAD_ZUOPING =1;//作品
    public static final int HEAD_SHOUCANG =2;//收藏
    public static final int HEAD_GUANZHU =3;//关注
    public static final int HEAD_FENSI =4;//粉丝

    private int type ;

    public MyListEvent(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
