/*
 * Declares an empty final class in the activities package with no members.
 */
package com.zalvonia.amarrechargebd.activities;

public final class AmarOffer$$ExternalSyntheticBackport0 {
}
