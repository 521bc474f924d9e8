/*
 * Plain Serializable holder of task fields with no accessors or logic; its ints start at 0 and its
 * strings start null.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {

    public int type;
    public int duration;
    public String detail;
    public int state;
    public String secondNum;
    public String task;
    public String id;
    public int integral;
    public int isOk;
}
