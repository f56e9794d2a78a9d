/*
 * Stand-in for the Mob SDK (com.mob.MobSDK) that ShareSDK stands on: it takes the user's answer to the
 * privacy policy and does nothing with it.
 */
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
