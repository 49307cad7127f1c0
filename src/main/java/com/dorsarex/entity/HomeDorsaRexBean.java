package com.dorsarex.entity;

/**
 * A row of HomeDorsaRexListBean; it carries no fields of its own.
 */
public class HomeDorsaRexBean extends BaseBean {

}
