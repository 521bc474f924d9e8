/*
 * Generic holder for a total count and an ArrayList of items of type T.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseListBean<T>  implements Serializable {

    public int total;

    public ArrayList<T> list;

}
