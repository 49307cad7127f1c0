package com.dorsarex.entity;

/**
 * Page of posts of one activity theme; the same shape as HomeDataBean.
 */
public class ActiveDataBean extends HomeDataBean {

}
