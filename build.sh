#!/bin/sh
# Builds Capacitor and the resources, then runs mvn test with the given arguments.
set -e
npm ci
mvn -q dependency:copy-dependencies
c=node_modules/@capacitor/android/capacitor/src/main
t=target
p=
for a in $t/dependency/*.aar; do
  d=$t/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d/r.zip
  p=$p:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 compile --dir $c/res -o $t/cap.zip
aapt2 compile --dir src/main/res -o $t/app.zip
aapt2 link -o $t/app.apk -I $t/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  $(printf ' -R %s' $t/*/r.zip $t/cap.zip $t/app.zip) -A src/main/assets -A $c/assets \
  --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${p#:}
javac -nowarn -d $t/classes -cp "$t/classes:$t/dependency/*" $(find $c/java $t/gen -name '*.java')
mvn test "$@"
