/*
 * Proxy routing modes, each with the name XRayProxyClient compares.
 */
package com.sylabex.v.libs

/**
 * VPN 模式
 */
enum class VPNMode(val modeName: String) {
    Rule("RULE"),
    Global("GLOBAL")
}
