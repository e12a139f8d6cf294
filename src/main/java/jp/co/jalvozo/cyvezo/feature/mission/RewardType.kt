/*
 * Kinds of reward a mission can grant: tickets or points.
 */
package jp.co.jalvozo.cyvezo.feature.mission

enum class RewardType {
    Ticket,
    Point,
}
