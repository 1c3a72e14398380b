/*
 * Declares an empty type that carries no fields and no behaviour.
 */
package com.galronex.f8laike.entity.old;

public class CertificateEntity {
}
