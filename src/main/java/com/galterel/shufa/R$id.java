/*
 * Declares an empty class whose sole member is its constructor.
 */
package com.galterel.shufa;

public final class R$id{

    public R$id(){
    }
}
