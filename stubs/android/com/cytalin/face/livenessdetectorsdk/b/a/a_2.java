package com.cytalin.face.livenessdetectorsdk.b.a;

/**
 * Stand-in for the liveness SDK's per-frame result of the pre-start check (not served by any registry); the app
 * only passes it on, so it carries nothing.
 */
public class a_2 {
}
