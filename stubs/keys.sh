#!/usr/bin/env bash
# Makes the stand-ins' self-signed key pair (CN=127.0.0.1) in stubs/standin.p12, and each client's
# .ClientKeystore.kst holding it with the password that the client names. Skips what exists.
set -eu
cd "$(dirname "$0")/.."
store=stubs/standin.p12
if [ ! -f "$store" ]; then
  keytool -genkeypair -keystore "$store" -storetype PKCS12 -storepass standin -alias standin \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 -ext SAN=ip:127.0.0.1
fi
copy() {
  [ -f "$1/.ClientKeystore.kst" ] || keytool -importkeystore -noprompt -srckeystore "$store" \
    -srcstoretype PKCS12 -srcstorepass standin -destkeystore "$1/.ClientKeystore.kst" \
    -deststoretype PKCS12 -deststorepass "$2"
}
copy 001_client '<KEYSTORE_PASSWORD>'
copy 002_client 'KEYSTORE_PASSWORD'
