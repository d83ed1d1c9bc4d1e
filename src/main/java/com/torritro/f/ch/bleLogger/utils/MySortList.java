/*
 * Sorts a list in place by the result of a no-argument method, named by a string and found by
 * reflection on each element. sortByMethod builds a comparator that calls the method on both
 * elements for every comparison. The type of the first result decides how the two results are
 * ordered.
 */
package com.torritro.f.ch.bleLogger.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MySortList<E> {

    /**
     * 通过反射，调用实体类中get某个方法,返回该方法的结果，对某个集合对象进行排序sort,
     * 原理：Collections.sort(List)默认是按照升序进行排列的，
     * 而Collections.sort(List<T> list,Comparator<? super T> c)这个方法能实现自定义排序的排序规则
     *
     * @param list        ：待排序的集合
     * @param method      ：传入某个类中的方法名称
     * @param reverseFlag ：是否倒序
     */
    public void sortByMethod(List<E> list, final String method, final boolean reverseFlag) {
        Collections.sort(list, new Comparator() {
            // The method is looked up on each element separately, so the elements may be of
            // different classes as long as each has a public method with this name.
            public int compare(Object a, Object b) {
                int ret = 0;
                try {
                    Method m1 = a.getClass().getMethod(method, null);
                    Method m2 = b.getClass().getMethod(method, null);
                    Object retObj1 = m1.invoke(a);
                    Object retObj2 = m2.invoke(b);

                    // The first result's type picks the rule: Strings compare lexically, Dates by
                    // the sign of their millisecond difference, and Integers by difference.
                    // Anything else compares by toString, with a message on standard error.
                    if (retObj1 instanceof String) {//比较string类型的值大小
                        String ret1 = retObj1.toString();
                        String ret2 = retObj2.toString();
                        ret = ret1.compareTo(ret2);
                    } else if (retObj1 instanceof Date) {//比较date类型的日期大小
                        long dateLong = ((Date) retObj1).getTime() - ((Date) retObj2).getTime();
                        if (dateLong > 0) {
                            ret = 1;
                        } else if (dateLong < 0) {
                            ret = -1;
                        } else {
                            ret = 0;
                        }
                    } else if (retObj1 instanceof Integer) {//比较integer数字的大小
                        ret = ((Integer) retObj1).intValue() - ((Integer) retObj2).intValue();
                    } else {
                        ret = retObj1.toString().compareTo(retObj2.toString());
                        System.err.println("MySortList.sortByMethod方法接受到不可识别的对象类型，转换为字符串后比较返回...");
                    }

                    //是否降序，如果要降序的话将结果取反一下即可得到降序的结果了
                    if (reverseFlag) {
                        ret = -ret;
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return ret;
            }

        });
    }
}
