/*
 * Lists the notification kinds; each maps to its own channel and notification id.
 */
package com.jalrevio.core.utils

enum class NotificationTypes {
    ORACAO,
    EVENTO,
    CULTO,
    NOTICIA,
    PLANO_DE_ORACAO,
    EBD,
    DEVOCIONAL,
    COMUM
}
