#!/usr/bin/env bash
# aar-sync.sh APP_POM LOCAL_REPO OUT_DIR [offline=true|false]
# Makes every AAR in APP_POM's dependency graph usable by stock Maven:
#  1. collects the graph (POMs only; works although no AAR jar exists yet),
#  2. fetches the real .aar files (from a throw-away POM without the aar-type extension),
#  3. installs each AAR's classes.jar (+ its libs/*.jar merged in) into LOCAL_REPO as
#     <g>/<a>/<v>/<a>-<v>.jar, marked as locally installed in _remote.repositories
#     (what "mvn install:install-file" would do, without one JVM per artifact), so the
#     jar-typed and (via the aar-type build extension) aar-typed references resolve to it;
#     unpacks res/, assets/, AndroidManifest.xml, R.txt to OUT_DIR/unpacked/<g>/<a>-<v>/,
#  4. writes OUT_DIR/aars.txt: "<g>:<a>:<v> <unpacked dir> <package>" in graph order.
set -euo pipefail
APP_POM=$1; REPO=$2; OUT=$3; OFFLINE=${4#offline=}; OFFLINE=${OFFLINE:-false}
MVN=(mvn -B -q -Dmaven.repo.local="$REPO")
[ "$OFFLINE" = true ] && MVN+=(-o)
DEP_PLUGIN=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
mkdir -p "$OUT/unpacked"
OUT=$(cd "$OUT" && pwd)

# skip when the POMs, this script and the local repository are unchanged and every jar is still there
stamp_in=$( { cat "$APP_POM" "$(dirname "$APP_POM")/../pom.xml" "$0" 2>/dev/null; echo "$REPO"; } | sha1sum | cut -c1-40)
if [ -f "$OUT/aars.txt" ] && [ "$(cat "$OUT/stamp" 2>/dev/null)" = "$stamp_in" ]; then
  ok=1; while IFS=: read -r g a v; do [ -f "$REPO/${g//.//}/$a/$v/$a-$v.jar" ] || { ok=0; break; }; done < "$OUT/aar-gav.txt"
  [ $ok = 1 ] && { echo "[aar-sync] up to date ($(wc -l < "$OUT/aars.txt") AARs)"; exit 0; }
fi

# 1. dependency graph, collection only (maven-dependency-plugin >= 3.x; 2.8 would resolve jars and fail)
"${MVN[@]}" -f "$APP_POM" $DEP_PLUGIN:tree -Dverbose -DoutputFile="$OUT/tree.txt"
# kept nodes: "|  +- g:a:type[:classifier]:version:scope[ (notes)]"; dropped ones are in "( ... )"
sed -E '1d; s/^[-|+\\ ]*//' "$OUT/tree.txt" | grep -v '^(' | sed 's/ .*//' \
  | awk -F: '{print $1":"$2":"$(NF-1)":"$3}' | awk '!seen[$0]++' > "$OUT/graph.txt"

# Maven keeps the NEAREST version, Gradle (which these POMs were made for) the HIGHEST.
# List every library that Maven resolved lower than some POM asks for, as pins to paste
# into <dependencyManagement>; AAR_SYNC_STRICT=1 makes that an error.
sed -E '1d; s/^[-|+\\ ]*//' "$OUT/tree.txt" | grep '^(.*omitted for conflict with' \
  | sed -E 's/^\(([^ ]+) .*omitted for conflict with ([^)]+)\)$/\1 \2/' \
  | awk '{n=split($1,x,":"); print x[1]":"x[2], x[n-1], $2}' | sort -u \
  | while read -r ga want got; do
      [ "$(printf '%s\n%s\n' "$want" "$got" | sort -V | tail -1)" = "$want" ] && [ "$want" != "$got" ] && [ "${want%%-*}" != "$got" ] && echo "$ga $want $got"
    done | sort -k1,1 -k2,2V | awk '{best[$1]=$2; got[$1]=$3} END {for (k in best) print k, best[k], got[k]}' | sort > "$OUT/downgrades.txt"
if [ -s "$OUT/downgrades.txt" ]; then
  echo "[aar-sync] WARNING: $(wc -l < "$OUT/downgrades.txt") libraries resolved lower than requested (nearest-wins); pins in $OUT/pins.xml:" >&2
  while read -r ga want got; do echo "[aar-sync]   $ga: $got < $want" >&2
    echo "<dependency><groupId>${ga%%:*}</groupId><artifactId>${ga##*:}</artifactId><version>$want</version></dependency>"
  done < "$OUT/downgrades.txt" > "$OUT/pins.xml"
  [ "${AAR_SYNC_STRICT:-0}" = 1 ] && { echo "[aar-sync] AAR_SYNC_STRICT=1: failing" >&2; exit 1; }
fi

# 2. which nodes are AARs (declared type aar, or packaging aar in their POM)
: > "$OUT/aar-gav.txt"
while IFS=: read -r g a v t; do
  pom="$REPO/${g//.//}/$a/$v/$a-$v.pom"
  if [ "$t" = aar ] || grep -q '<packaging>aar</packaging>' "$pom" 2>/dev/null; then echo "$g:$a:$v" >> "$OUT/aar-gav.txt"; fi
done < "$OUT/graph.txt"

# 3. fetch the real .aar files in one Maven call
missing=()
while IFS=: read -r g a v; do
  [ -f "$REPO/${g//.//}/$a/$v/$a-$v.aar" ] || missing+=("$g:$a:$v")
done < "$OUT/aar-gav.txt"
if [ ${#missing[@]} -gt 0 ]; then
  tmp="$OUT/fetch-pom"; mkdir -p "$tmp"
  {
    echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>local.aar-sync</groupId><artifactId>fetch</artifactId><version>0</version><packaging>pom</packaging><dependencies>'
    for gav in "${missing[@]}"; do IFS=: read -r g a v <<<"$gav"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } > "$tmp/pom.xml"
  "${MVN[@]}" -f "$tmp/pom.xml" $DEP_PLUGIN:resolve -DexcludeTransitive=true > /dev/null
fi

# 4. classes.jar (+ libs/*.jar) -> LOCAL_REPO/<g>/<a>/<v>/<a>-<v>.jar; resources -> unpacked/
work="$OUT/work"
: > "$OUT/aars.txt.new"
while IFS=: read -r g a v; do
  vdir="$REPO/${g//.//}/$a/$v"
  aar="$vdir/$a-$v.aar"; jar="$vdir/$a-$v.jar"
  dir="$OUT/unpacked/$g/$a-$v"
  if [ ! -d "$dir" ] && [ -f "$jar" ] && [ ! "$aar" -nt "$jar" ]; then
    # the jar is already installed (e.g. by another checkout's build): only unpack the resources
    mkdir -p "$dir"; unzip -q -o "$aar" 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
  elif [ ! -f "$jar" ] || [ ! -d "$dir" ] || [ "$aar" -nt "$jar" ]; then
    rm -rf "$dir" "$work"; mkdir -p "$dir" "$work/classes"
    unzip -q -o "$aar" 'res/*' 'assets/*' 'libs/*.jar' AndroidManifest.xml R.txt classes.jar -d "$dir" 2>/dev/null || true
    if ls "$dir"/libs/*.jar > /dev/null 2>&1; then
      # AAR-internal jars (e.g. emoji2's repackaged flatbuffers) join the classes
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$work/classes"; done
      rm -f "$work/classes/META-INF/MANIFEST.MF"; jar cfM "$jar.tmp$$" -C "$work/classes" .
    elif [ -f "$dir/classes.jar" ]; then cp "$dir/classes.jar" "$jar.tmp$$"
    else jar cfM "$jar.tmp$$" -C "$work/classes" .   # resource-only / KMP umbrella AAR: empty jar
    fi
    rm -f "$dir/classes.jar"; mv "$jar.tmp$$" "$jar"
    grep -qxF "$a-$v.jar>=" "$vdir/_remote.repositories" 2>/dev/null || echo "$a-$v.jar>=" >> "$vdir/_remote.repositories"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2)
  echo "$g:$a:$v $dir $pkg" >> "$OUT/aars.txt.new"
done < "$OUT/aar-gav.txt"
rm -rf "$work"
mv "$OUT/aars.txt.new" "$OUT/aars.txt"
echo "$stamp_in" > "$OUT/stamp"
echo "[aar-sync] $(wc -l < "$OUT/aars.txt") AARs: classes installed as jars in $REPO"
