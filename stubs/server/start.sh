#!/usr/bin/env bash
# Starts the stand-in servers (StandInServers.java: the app server on port 80, the register service
# over TLS on 443) in the background, and waits until they listen. Its argument is the folder for
# the keys that keytool makes here: the server's key store, and trust.p12, the app's trust store.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
keys=$1
mkdir -p "$keys"
if [ ! -f "$keys/trust.p12" ]; then
  rm -f "$keys/server.p12"
  keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
    -dname CN=api.register-service.example -ext SAN=dns:api.register-service.example \
    -keystore "$keys/server.p12" -storepass changeit -keypass changeit
  keytool -exportcert -rfc -alias stand-in -keystore "$keys/server.p12" -storepass changeit -file "$keys/server.pem"
  keytool -importcert -noprompt -alias stand-in -file "$keys/server.pem" -storetype PKCS12 \
    -keystore "$keys/trust.p12" -storepass changeit
fi
# a server left by an earlier run goes first
pkill -f 'StandInServers\.java' && sleep 1 || true
setsid nohup java "$here/StandInServers.java" "$here" "$keys/server.p12" </dev/null >"$keys/server.log" 2>&1 &
pid=$!
for _ in $(seq 150); do
  grep -q '^ready' "$keys/server.log" && exit 0
  kill -0 "$pid" 2>/dev/null || break
  sleep 0.2
done
cat "$keys/server.log"
exit 1
