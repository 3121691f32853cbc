// Stand-in for Firebase Auth's start-TOTP-enrolment response: hands on the values it was given.
package com.google.android.gms.internal.firebase_auth_api;

public class zzahn implements zzahh {
    final String sessionInfo;
    final int intervalSeconds;
    final int codeLength;
    final long deadline;
    final String hashAlgorithm;
    final String secretKey;

    public zzahn(String sessionInfo, int intervalSeconds, int codeLength, long deadline, String hashAlgorithm, String secretKey) {
        this.sessionInfo = sessionInfo;
        this.intervalSeconds = intervalSeconds;
        this.codeLength = codeLength;
        this.deadline = deadline;
        this.hashAlgorithm = hashAlgorithm;
        this.secretKey = secretKey;
    }

    public String zza() {
        return sessionInfo;
    }

    public int zzb() {
        return intervalSeconds;
    }

    public int zzc() {
        return codeLength;
    }

    public long zzd() {
        return deadline;
    }

    public String zze() {
        return hashAlgorithm;
    }

    public String zzf() {
        return secretKey;
    }
}
