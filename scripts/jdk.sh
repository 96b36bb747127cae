# Sourced by .ci/run and the README's commands: Android 15's classes (android-all, SDK 35) need a JDK 21 or newer.
for j in "${JAVA_HOME:-}" /usr/lib/jvm/temurin-25* /usr/lib/jvm/temurin-2[1-9]* /usr/lib/jvm/java-2[1-9]*; do
  if [ -n "$j" ] && [ -x "$j/bin/javac" ] && [ "$("$j/bin/java" -XshowSettings:properties -version 2>&1 | sed -n 's/.*java.specification.version = //p')" -ge 21 ]; then
    export JAVA_HOME="$j"; break
  fi
done
