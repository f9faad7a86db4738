#!/usr/bin/env bash
# The start command: builds, then runs the app under Robolectric (the manifest's Application, then the launcher)
# with the server stand-in on 127.0.0.1. Commands come one a line on standard input (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null >/dev/null
# the ad server (dtbib.adserver) is answered by the same stand-in
SERVER="${DTBIB_SERVER:-http://127.0.0.1:18080/agentmobile/}"
exec java -XX:TieredStopAtLevel=1 --add-opens java.base/java.io=ALL-UNNAMED -Ddtbib.server="$SERVER" -Ddtbib.adserver="$SERVER" -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.rennemex.dtbib.StartCommand
